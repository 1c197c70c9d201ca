// Stand-in for protobuf's Internal helpers.
package protobuf;

import java.util.Objects;

public final class Internal {
    public static <T> T checkNotNull(T value, String name) {
        return Objects.requireNonNull(value, name);
    }
}
