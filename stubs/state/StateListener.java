// Stand-in for AndroidX's visibility-state listener of the shrunk build (internal there): told when
// its view is shown or hidden.
package state;

public interface StateListener {
    void onShow();

    void onHide();
}
