// Stand-in for Lottie's LottieResult fields (private there): the value or the exception.
package lottie;

public final class LottieResult {
    public Object value;
    public Throwable exception;
}
