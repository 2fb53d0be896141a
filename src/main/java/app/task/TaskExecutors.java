/*
 * Builds one process-wide pair of thread pools, INSTANCE, which share a factory that makes
 * low-priority threads numbered by a running counter. The cached pool grows as needed and runs
 * AsyncCallTask work. The scheduled pool has CPU count plus one core threads that may end after 60
 * s idle. A task either pool rejects runs on the thread that submitted it.
 */
package app.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutors
{
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 available processors this gives 5 core threads.
     */
    public static final int SCHEDULED_POOL_SIZE = CPU_COUNT + 1;
    
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory()
    {
        private final AtomicInteger threadCounter = new AtomicInteger(0);
        
        public Thread newThread(Runnable runnable)
        {
            // incrementAndGet starts from 0, so the first thread is named
            // AsyncTaskExecutor_thread_1.
            String threadName = "AsyncTaskExecutor_thread_" + this.threadCounter.incrementAndGet();
            Thread result = new Thread(runnable, threadName);
            result.setPriority(Thread.MIN_PRIORITY);
            return result;
        }
    };
    
    public static TaskExecutors INSTANCE = new TaskExecutors();
    
    public final ThreadPoolExecutor cachedExecutor;
    public final ScheduledThreadPoolExecutor scheduledExecutor;
    
    public TaskExecutors()
    {
        cachedExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool(THREAD_FACTORY);
        new DefaultExecutor(cachedExecutor);
        scheduledExecutor = (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool((SCHEDULED_POOL_SIZE), THREAD_FACTORY);
        scheduledExecutor.setKeepAliveTime(60, TimeUnit.SECONDS);
        scheduledExecutor.allowCoreThreadTimeOut(true);
        scheduledExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        cachedExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
    }
}
