package recipients;

/**
 * The contact of a conversation, identified by its address. Instances serve as the lock for
 * changes to their mutable state.
 */
public class Recipient {
    public final Address address;
    public long mutedUntil;

    public Recipient(String number) {
        this.address = new Address(number);
    }

    public Address getAddress() {
        return address;
    }

    /** Does nothing: no screen listens to recipient changes. */
    public void notifyListeners() {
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
