// Stand-in for Lottie's task listener as the shrunk build named it (Lottie's own is
// com.airbnb.lottie.LottieListener, served; this internal task type is not reachable from it).
package lottie;

public interface LottieListener {
    void onResult(Object result);
}
