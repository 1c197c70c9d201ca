package org.valderel.smsecure;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import storage.AppCore;

/**
 * The app's Application: holds the stores and the job manager.
 */
public class ApplicationContext extends Application {
    public AppCore appCore;
    private final JobManager jobManager = new JobManager();

    public static ApplicationContext getInstance(Context context) {
        return (ApplicationContext) context.getApplicationContext();
    }

    public JobManager getJobManager() {
        return jobManager;
    }

    /** Runs added jobs one after another on its own thread, off the main thread. */
    public static final class JobManager {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void add(Runnable job) {
            executor.execute(job);
        }
    }
}
