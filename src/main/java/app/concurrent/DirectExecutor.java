package app.concurrent;

import java.util.concurrent.Executor;

/**
 * Executor which uses the caller thread to execute {@link Runnable}s.
 */
final class DirectExecutor implements Executor {

    @Override
    public void execute(Runnable runnable) {
        // Runs synchronously on the calling thread, so exceptions reach the caller.
        runnable.run();
    }

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    private DirectExecutor() {
    }
}
