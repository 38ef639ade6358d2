// Stand-in for a shrunk protobuf-lite builder factory chosen by kind (its message is unused here).
package app.config;

public final class MethodToInvokeBuilder {
    public final int kind;
    public final Object target;

    public MethodToInvokeBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
