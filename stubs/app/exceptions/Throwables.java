// Stands for kotlin-stdlib's Throwable.addSuppressed extension (kotlin.ExceptionsKt), which okhttp's exchange finder calls; kotlin-stdlib is on the test class path, so the real name would clash.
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
