// Stand-in for Kotlin's Lambda base: its arity.
package lambdas;

public abstract class BaseLambda {
    public final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }
}
