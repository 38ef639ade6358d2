// Stand-in for a library's dialog controller: the component it was opened for.
package dialog;

public class DialogController {
    public Object target;
}
