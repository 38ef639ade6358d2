// Stand-in for Guava's Supplier as shaded into GMS phenotype flags.
package suppliers;

public interface Supplier {
    Object get();
}
