// Stand-in for GMS measurement's activity-lifecycle callbacks: the SDK client they report to.
package app.config;

public class CallLogActivityHolder {
    public final Object holder;

    public CallLogActivityHolder(ServiceHolder holder) {
        this.holder = holder;
    }
}
