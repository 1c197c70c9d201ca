package app.stream;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Destination for buffered bytes; flush and close are redeclared without IOException.
 */
public interface BufferSink extends Closeable, Flushable {
  /** Returns the timeout of this sink. */
  Timeout timeout();

  /** Copies {@code byteCount} bytes from {@code source} to this sink. */
  void write(long byteCount, Buffer source);

  @Override void flush();

  @Override void close();
}
