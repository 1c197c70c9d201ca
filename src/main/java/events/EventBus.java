package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Hands each posted event to the registered listeners, on the posting thread.
 */
public final class EventBus {
    private final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public void register(Consumer<Object> listener) {
        listeners.add(listener);
    }

    public void post(Object event) {
        for (Consumer<Object> listener : listeners) listener.accept(event);
    }
}
