package inject;

public abstract class ProviderFactory {
    public static <T> Provider<T> asProvider(final gk.a_2 source) {
        Preconditions.checkNotNullInstance(source);
        // Each get() forwards to source without caching. The cast is unchecked.
        return new Provider<T>() {
            @Override
            public T get() {
                return (T) source.get();
            }
        };
    }
}
