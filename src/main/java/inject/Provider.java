/*
 * Narrows the raw javax.inject.Provider so that get returns T instead of Object.
 */
package inject;

public interface Provider<T> extends javax.inject.Provider {
    @Override
    T get();
}
