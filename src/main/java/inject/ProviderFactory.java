/*
 * Adapts a raw javax.inject.Provider to a typed Provider whose get forwards to it; a null source
 * is rejected at once.
 */
package inject;

public abstract class ProviderFactory {
    public static <T> Provider<T> asProvider(final javax.inject.Provider source) {
        Preconditions.checkNotNullInstance(source);
        return new Provider<T>() {
            @Override
            public T get() {
                return (T) source.get();
            }
        };
    }
}
