package app.ui;

/**
 * The activity hosting a ConversationFragment.
 */
public interface ConversationHost {
}
