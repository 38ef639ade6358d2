package reply;

/** Stand-in for a library's reply component (a cast target only). */
public class ReplyComponent {
}
