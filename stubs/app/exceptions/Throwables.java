// Stands for okhttp's addSuppressedIfPossible.
package app.exceptions;

public final class Throwables {
    private Throwables() {
    }

    public static void addSuppressed(Throwable main, Throwable other) {
        if (main != other) {
            main.addSuppressed(other);
        }
    }
}
