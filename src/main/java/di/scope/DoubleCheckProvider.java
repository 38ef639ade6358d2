/*
 * Caches the first value from a wrapped provider using double-checked locking on volatile fields.
 * Once the value is stored, the provider is dropped so it can be garbage-collected.
 */
package di.scope;

import inject.InstanceProvider;

public final class DoubleCheckProvider implements InstanceProvider {
    /**
     * Sentinel meaning the value is not yet computed, so a null result is cached like any other
     * value.
     */
    public static final Object UNSET = new Object();
    public volatile InstanceProvider provider;
    public volatile Object instance;

    public static InstanceProvider of(ProviderSource provider) {
        // A provider that is already wrapped is returned as is, which avoids a second cache layer.
        if ((Object) provider instanceof DoubleCheckProvider) {
            return provider;
        }
        DoubleCheckProvider doubleCheck = new DoubleCheckProvider();
        doubleCheck.instance = UNSET;
        doubleCheck.provider = provider;
        return doubleCheck;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object unset = UNSET;
        if (result == unset) {
            synchronized (this) {
                result = this.instance;
                if (result == unset) {
                    result = this.provider.get();
                    Object current = this.instance;
                    // Synchronized blocks are reentrant, so a provider that calls back into get()
                    // may store a value first. A different outer result means the same scope
                    // produced two objects.
                    if ((current != unset) && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
