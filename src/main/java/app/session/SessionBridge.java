/*
 * Implements SessionApi by forwarding every call to a ServiceHolder. Calls that return nothing
 * wrap their arguments in a task and enqueue it on the holder. Some getters ask the holder
 * directly and return at once. The others enqueue a RemoteIdTask that fills a ResultCallback, then
 * block for up to a timeout and cast the result to String. Each of those getters passes a
 * different RemoteIdTask number: 0, 1, 2 or 4.
 */
package app.session;

import app.config.ResultCallback;
import app.config.ServiceHolder;
import app.config.ExtrasTask;
import app.config.CommandTask;
import app.config.SessionNameTask;
import app.config.RemoteIdTask;
import app.config.LogEventTask;

import api.SessionApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class SessionBridge implements SessionApi {

   public final ServiceHolder delegate;

   public SessionBridge(ServiceHolder delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void stopSession(String name) {
      ServiceHolder holder = this.delegate;
      // SessionNameTask number 1 is used here and number 0 in startSession, which is the only
      // thing that tells the two requests apart.
      holder.enqueue(new SessionNameTask(holder, name, 1));
   }

   @Override
   public final List getChildren(String first, String second) {
      ServiceHolder holder = this.delegate;
      // Answered by the holder directly rather than through the queue, so this returns without
      // waiting; getItems, getTimestamp and getIndex behave the same way.
      return holder.queryChildren(first, second);
   }

   @Override
   public final long getTimestamp() {
      ServiceHolder holder = this.delegate;
      return holder.timestamp();
   }

   @Override
   public final Map getItems(String first, String second, boolean flag) {
      ServiceHolder holder = this.delegate;
      return holder.queryItems(first, second, flag);
   }

   @Override
   public final String getRootId() {
      ServiceHolder holder = this.delegate;
      ResultCallback callback = new ResultCallback();
      holder.enqueue(new RemoteIdTask(holder, callback, 2));
      // await blocks the calling thread for up to 500 ms while the queued task fills the callback,
      // and cast then converts whatever arrived to a String.
      return (String)ResultCallback.cast(callback.await(500L), String.class);
   }

   @Override
   public final void sendEvent(String first, String second, Bundle bundle) {
      ServiceHolder holder = this.delegate;
      // LogEventTask takes no number, unlike the other queued tasks, and carries both strings and
      // the bundle unchanged.
      holder.enqueue(new LogEventTask(holder, first, second, bundle));
   }

   @Override
   public final String getSessionName() {
      ServiceHolder holder = this.delegate;
      ResultCallback callback = new ResultCallback();
      holder.enqueue(new RemoteIdTask(holder, callback, 4));
      return (String)ResultCallback.cast(callback.await(500L), String.class);
   }

   @Override
   public final String getSessionToken() {
      ServiceHolder holder = this.delegate;
      ResultCallback callback = new ResultCallback();
      // RemoteIdTask number 0 selects the value for this getter.
      holder.enqueue(new RemoteIdTask(holder, callback, 0));
      // shorter wait than the other lookups
      return (String)ResultCallback.cast(callback.await(50L), String.class);
   }

   @Override
   public final void setExtras(Bundle bundle) {
      ServiceHolder holder = this.delegate;
      // ExtrasTask number 0 is used with the bundle; the bundle is handed over as is.
      holder.enqueue(new ExtrasTask(holder, bundle, 0));
   }

   @Override
   public final String getPackageName() {
      ServiceHolder holder = this.delegate;
      ResultCallback callback = new ResultCallback();
      holder.enqueue(new RemoteIdTask(holder, callback, 1));
      return (String)ResultCallback.cast(callback.await(500L), String.class);
   }

   @Override
   public final void sendCommand(String first, String second, Bundle bundle) {
      ServiceHolder holder = this.delegate;
      // CommandTask number 1 is queued with both strings and the bundle; the method returns
      // without waiting for the command to run.
      holder.enqueue(new CommandTask(holder, first, second, bundle, 1));
   }

   @Override
   public final int getIndex(String name) {
      ServiceHolder holder = this.delegate;
      return holder.indexOf(name);
   }

   @Override
   public final void startSession(String name) {
      ServiceHolder holder = this.delegate;
      holder.enqueue(new SessionNameTask(holder, name, 0));
   }
}
