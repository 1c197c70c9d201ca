package app.recipients;

/**
 * The member who sent a group message: shown by contact name, or by number when it has none.
 */
public final class Sender {
    public final String name;
    public final String number;

    public Sender(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getDisplayName() {
        return name == null || name.isEmpty() ? number : name;
    }
}
