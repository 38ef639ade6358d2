// Stand-in for Guava's Suppliers.ofInstance holder as shaded into GMS phenotype flags: holds one
// value.
package suppliers;

public class Lazy implements Supplier {
    public final Object value;

    public Lazy(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
