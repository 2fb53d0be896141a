/*
 * Concrete BaseExecutor that hands the given executor to the parent constructor.
 */
package app.task;

import java.util.concurrent.Executor;

public class DefaultExecutor extends BaseExecutor
{
    public DefaultExecutor(Executor executor)
    {
        super(executor);
    }
}
