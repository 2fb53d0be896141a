package state;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide slot for the object the current screen shares with others. BaseActivity clears it
 * whenever an activity is created or destroyed, so nothing outlives the screen that set it.
 */
public final class SharedState {
    public static final AtomicReference<Object> current = new AtomicReference<>();

    private SharedState() {
    }
}
