/*
 * Lazily creates one shared TaskRunner, which owns its own AsyncRunner. It uses double-checked
 * locking on the volatile instance field so every caller gets the same object.
 */
package app.async;

public class TaskRunner extends BaseRunner {
    public static volatile TaskRunner instance = null;
    public final AsyncRunner runner = new AsyncRunner();

    private TaskRunner() {}

    public static TaskRunner getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskRunner.class) {
            if (instance == null) {
                instance = new TaskRunner();
            }
        }
        return instance;
    }
}
