// Stand-in for a library's load error code (handed to LoadListener.onLoadFailed; only its text is
// read).
package ads;

public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
