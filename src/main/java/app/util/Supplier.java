package app.util;

/**
 * Takes no arguments and returns an untyped result that callers cast.
 */
public interface Supplier {

    Object get();
}
