package app.callerid;

import android.provider.Settings;

import app.call.CallOverlay;

import mahi.phone.call.contactbook.CallDialog.Con_SimpleCallScreeningService;

/**
 * Posted by the screening service (kind 2): shows the caller-ID pop-up for the call, when the app
 * may draw over other apps.
 */
public final class NameFieldHolder implements Runnable {
    public final Con_SimpleCallScreeningService service;
    public final String number;
    public final String callType;
    public final String unknownName;
    public final String highlight;
    public final int kind;

    public NameFieldHolder(Con_SimpleCallScreeningService service, String number, String callType, String unknownName, String highlight, int kind) {
        this.service = service;
        this.number = number;
        this.callType = callType;
        this.unknownName = unknownName;
        this.highlight = highlight;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (Settings.canDrawOverlays(this.service)) {
            new CallOverlay(this.service, this.number, this.callType, this.unknownName, this.highlight);
        }
    }
}
