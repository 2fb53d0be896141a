package inject;

/**
 * Redeclares get() with the type parameter T as its return type.
 */
public interface Provider<T> extends gk.a_2 {
    @Override
    T get();
}
