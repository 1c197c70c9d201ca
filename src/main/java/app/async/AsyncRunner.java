/*
 * Builds Android Handlers that post asynchronous messages, which the looper's queue does not hold
 * behind synchronization barriers. createHandler uses the public factory on API 28 and up. Below
 * that it tries the hidden three-argument constructor and falls back to an ordinary Handler.
 */
package app.async;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executors;

public class AsyncRunner extends BaseRunner {
    public volatile Handler mainHandler;
    public final Object lock = new Object();

    public AsyncRunner() {
        Executors.newFixedThreadPool(4, new NamedThreadFactory());
    }

    public static class HandlerFactory {
        private HandlerFactory() {}
        public static Handler createAsyncHandler(Looper looper) {
            return Handler.createAsync(looper);
        }
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return HandlerFactory.createAsyncHandler(looper);
        }
        // Any reflection failure is swallowed, including an exception thrown inside the
        // constructor, so the method still returns a Handler.
        try {
            // Hidden async constructor on older platforms.
            Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            return constructor.newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
        } catch (InvocationTargetException e) {}
        // Reached only when reflection failed, so messages from this Handler are synchronous.
        return new Handler(looper);
    }
}
