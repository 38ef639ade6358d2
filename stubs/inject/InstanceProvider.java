package inject;

/** Stand-in for the injection library's provider interface: hands out an instance on request. */
public interface InstanceProvider {
    Object get();
}
