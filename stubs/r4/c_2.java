// Stand-in for Play Core's single-instance provider in the in-app update component.
package r4;

public final class c_2 {
    public final Object b;

    public c_2(Object instance) {
        this.b = instance;
    }

    public final Object a() {
        return b;
    }
}
