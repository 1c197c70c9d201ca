package app.list;

/**
 * Reloads a list of messages.
 */
public interface ListRefresher {
    void refresh();
}
