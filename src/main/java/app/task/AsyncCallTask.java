/*
 * Wraps AsyncTask so that the result of a background compute(), or the exception it throws,
 * reaches a TaskCallback on the main thread. doInBackground returns a caught exception as the
 * result, and onPostExecute tells the two apart with instanceof. Two static helpers build
 * anonymous subclasses and run them on the shared cached pool in TaskExecutors, while
 * AsyncCallback maps call, onSuccess and onFailure onto a compute and onComplete pair.
 */
package app.task;

import android.os.AsyncTask;

import java.io.IOException;

public abstract class AsyncCallTask extends AsyncTask
{
    public TaskCallback callback;
    
    public AsyncCallTask(TaskCallback callback)
    {
        this.callback = callback;
    }
    
    @Override
    public Object doInBackground(Object[] params)
    {
        try
        {
            // Only Exception is caught, so an Error thrown by compute still ends the task
            // abnormally.
            return compute();
        }
        catch (Exception e)
        {
            return e;
        }
    }
    
    public abstract Object compute() throws IOException;
    
    @Override
    public void onPostExecute(Object object)
    {
        if (callback == null)
        {
            return;
        }
        
        // A compute that returns an Exception object as its normal result is also reported as a
        // failure.
        if (object instanceof Exception)
        {
            Exception exception = (Exception) object;
            callback.onFailure(exception);
        }
        else
        {
            callback.onSuccess(object);
        }
    }
    
    public static void runCallbackTask(final AsyncCallback callback)
    {
        AsyncCallTask task = new AsyncCallTask(callback)
        {
            @Override
            public Object compute() throws IOException
            {
                // Runs on a pool thread, so call must not touch UI.
                return callback.call();
            }
        };
        task.executeOnExecutor(TaskExecutors.INSTANCE.cachedExecutor);
    }
    
    /**
     * Uses a null callback, so anything the runnable throws is dropped without a report.
     */
    public static void runTask(final Runnable runnable)
    {
        AsyncCallTask task = new AsyncCallTask(null)
        {
            @Override
            public Object compute() throws IOException
            {
                runnable.run();
                return null;
            }
        };
        task.executeOnExecutor(TaskExecutors.INSTANCE.cachedExecutor);
    }
    
    /**
     * A TaskCallback given as compute (background) and onComplete (main thread, null after a
     * failure).
     */
    public interface AsyncCallback extends TaskCallback
    {
        Object compute() throws IOException;

        void onComplete(Object result);

        @Override
        default Object call() throws IOException
        {
            return compute();
        }

        @Override
        default void onSuccess(Object result)
        {
            onComplete(result);
        }

        @Override
        default void onFailure(Exception exception)
        {
            // A failure is reported as onComplete(null), so it looks the same as a compute that
            // returned null.
            onComplete(null);
        }
    }
}
