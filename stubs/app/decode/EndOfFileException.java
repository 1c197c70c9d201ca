// Stands for glide's Reader.EndOfFileException: nothing could be read.
package app.decode;

import java.io.IOException;

public class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
