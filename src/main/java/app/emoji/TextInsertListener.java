package app.emoji;

/**
 * Takes text picked in the emoji drawer.
 */
public interface TextInsertListener {
    void insertText(String text);
}
