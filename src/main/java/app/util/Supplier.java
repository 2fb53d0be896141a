package app.util;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Takes no arguments and returns an untyped result that callers cast.
 */
public interface Supplier extends GeneratedComponentManager<Object> {

    Object get();

    /** Hilt's runtime reaches the component through this name (EntryPoints, the activity/fragment managers). */
    @Override
    default Object generatedComponent() {
        return get();
    }
}
