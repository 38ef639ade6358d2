package dialog;

/** Stand-in for a library's dialog controller: the component it was opened for. */
public class DialogController {
    public Object target;
}
