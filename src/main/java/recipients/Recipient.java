package recipients;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact of a conversation, identified by its address. Instances serve as the lock for
 * changes to their mutable state.
 */
public class Recipient {
    public final Address address;
    public long mutedUntil;
    private final List<Runnable> listeners = new ArrayList<>();

    public Recipient(String number) {
        this.address = new Address(number);
    }

    public Address getAddress() {
        return address;
    }

    public synchronized void addListener(Runnable listener) {
        listeners.add(listener);
    }

    /** Tells every listener that this recipient changed. */
    public void notifyListeners() {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Runnable listener : copy) listener.run();
    }

    /** A phone address; its id is the number itself, which identifies it. */
    public static final class Address {
        private final String number;

        public Address(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }

        public String getId() {
            return number;
        }
    }
}
