package loading;

/** Stand-in for a library's marker callback interface (no members are called). */
public interface LoadCallback {
}
