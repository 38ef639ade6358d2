package suppliers;

/** Stand-in for Guava's Supplier as shaded into GMS phenotype flags. */
public interface Supplier {
    Object get();
}
