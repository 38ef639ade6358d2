/*
 * Static wrappers around newer Android platform calls: checking and requesting the call-screening
 * role through RoleManager, promoting the calling service to a foreground phone-call service,
 * building video codec performance points, setting an audio capture policy and emitting a trace
 * counter. Each method passes its arguments straight to a single platform call, and none of them
 * checks the API level itself.
 */
package app.compat;

import android.app.Notification;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;
import android.os.Trace;

import mahi.phone.call.contactbook.CallDialog.Con_CallingServices;

public abstract class CallScreeningCompat {

   public static boolean isScreeningRoleGranted(RoleManager manager) {
      return manager.isRoleHeld("android.app.role.CALL_SCREENING");
   }

   public static Intent createScreeningRoleIntent(RoleManager manager) {
      return manager.createRequestRoleIntent("android.app.role.CALL_SCREENING");
   }

   public static void promoteToForeground(Con_CallingServices services, Notification notification) {
      // Posts the notification under id 2 with the phone-call foreground service type, so a
      // repeated call reuses that same notification id instead of adding a second one.
      services.startForeground(2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
   }

   public static PerformancePoint createDefaultPerformancePoint() {
      // Gives a 1280 by 720 point at 60 frames per second.
      return new PerformancePoint(1280, 720, 60);
   }

   public static PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
      return new PerformancePoint(width, height, frameRate);
   }

   public static boolean isScreeningRoleHeld(RoleManager manager) {
      return manager.isRoleHeld("android.app.role.CALL_SCREENING");
   }

   public static void doNothing() {
   }

   public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
      builder.setAllowedCapturePolicy(policy);
   }

   /**
    * The arguments arrive as value then name, but Trace.setCounter takes the name first, so the
    * order is swapped here.
    */
   public static void setTraceCounter(long value, String name) {
      Trace.setCounter(name, value);
   }
}
