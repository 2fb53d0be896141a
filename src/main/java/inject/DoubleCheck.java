/*
 * Wraps a provider so that its first result is computed once, under double-checked locking, and
 * that same value is returned on every later call.
 */
package inject;

public final class DoubleCheck<T> implements Provider<T> {
    /**
     * A sentinel distinct from any delegate result, so a null result is cached as well.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> provider(P p) {
        Preconditions.checkNotNullInstance(p);
        // An existing DoubleCheck is returned as it is, so wrapping twice adds no second cache.
        return p instanceof DoubleCheck ? p : new DoubleCheck(p);
    }

    public static javax.inject.Provider lazy(javax.inject.Provider source) {
        return provider(ProviderFactory.asProvider(source));
    }

    /**
     * Runs after the delegate returns. If a recursive get already stored a different object, this
     * throws; the same object passes.
     */
    private static Object reentrantCheck(Object currentInstance, Object newInstance) {
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @Override
    public T get() {
        T t = (T) this.instance;
        Object obj = UNINITIALIZED;
        if (t == obj) {
            synchronized (this) {
                T t2 = (T) this.instance;
                // Checks again under the lock so that only one thread calls the delegate, and the
                // others use the stored value.
                if (t2 == obj) {
                    t = this.delegate.get();
                    this.instance = reentrantCheck(this.instance, t);
                    // Drops the delegate once the value is stored, so it can be garbage collected.
                    this.delegate = null;
                } else {
                    t = t2;
                }
            }
        }
        return t;
    }
}
