// Stand-in for the ads SDK's shrunk module that holds the ad view's state factory.
package app.ads;

public abstract class BinderModule implements InstanceProvider {
    public InstanceProvider binderFactory;
}
