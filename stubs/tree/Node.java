// Stand-in for a library's tree node (kept in lists only).
package tree;

public class Node {
}
