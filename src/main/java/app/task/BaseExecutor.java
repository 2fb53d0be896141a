/*
 * Base class for executor wrappers whose constructor takes an Executor.
 */
package app.task;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class BaseExecutor
{
    public BaseExecutor(Executor executor)
    {
        new ArrayList<>();
        
    }
}
