/*
 * Provides one lazily created, shared set of executors: a single-thread executor for disk work, a
 * three-thread pool for network work and an executor that posts to the main thread.
 */
package app.migration;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutors {
    // For Singleton instantiation
    public static final Object LOCK = new Object();
    public static TaskExecutors sInstance;

    public final Executor networkIO;
    public final Executor diskIO;
    public final Executor mainThread;

    public TaskExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
            this.diskIO = diskIO;
            this.mainThread = mainThread;
            this.networkIO = networkIO;
    }

    public static TaskExecutors getInstance() {
        // Locking on LOCK means concurrent first calls create only one instance.
        synchronized (LOCK) {
            if (sInstance == null)
                sInstance = new TaskExecutors(Executors.newSingleThreadExecutor(),Executors.newFixedThreadPool(3), new MainThreadExecutor());
            }
        return sInstance;
    }



    public static class MainThreadExecutor implements Executor {
        public final Handler mainThreadHandler=new Handler(Looper.getMainLooper());
        @Override
        public void execute(Runnable command) {
            // Posts to the main looper's queue, so the task runs later even when execute is called
            // on the main thread.
            mainThreadHandler.post(command);

        }
    }
}
