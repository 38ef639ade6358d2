// Stand-in for a SIP session holder of the platform's telephony internals: release() lets go of
// the session it holds.
package app.dispatch;

public final class SipHolder {
    public Object session;

    public static void release(SipHolder holder) {
        holder.session = null;
    }
}
