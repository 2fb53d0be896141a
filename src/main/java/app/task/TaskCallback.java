package app.task;

import java.io.IOException;

/**
 * Work run off the main thread by AsyncCallTask: call() computes the result in the background, then
 * onSuccess (or onFailure with the exception it threw) runs on the main thread.
 */
public interface TaskCallback {
    Object call() throws IOException;

    void onSuccess(Object result);

    void onFailure(Exception exception);
}
