// Stand-in for a library's reply component (a cast target only).
package reply;

public class ReplyComponent {
}
