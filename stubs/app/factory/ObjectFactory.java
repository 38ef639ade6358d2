// Stand-in for a shrunk library's object factory.
package app.factory;

public interface ObjectFactory {
    Object create();
}
