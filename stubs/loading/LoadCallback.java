// Stand-in for a library's marker callback interface (no members are called).
package loading;

public interface LoadCallback {
}
