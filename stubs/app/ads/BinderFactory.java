// Stand-in for the ads SDK's shrunk factory of an ad view's state.
package app.ads;

public interface BinderFactory extends InstanceProvider {
    AdViewState createState();
}
