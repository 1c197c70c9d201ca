package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executor: one thread, so queued store work runs in order.
 */
public final class TaskExecutors {
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private TaskExecutors() {
    }
}
