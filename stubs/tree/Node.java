package tree;

/** Stand-in for a library's tree node (kept in lists only). */
public class Node {
}
