package app.stream;

import java.io.Closeable;

/**
 * Unlike BufferSink, close here keeps Closeable's checked IOException.
 */
public interface BufferSource extends Closeable {
  /** Reads up to {@code byteCount} bytes from this stream into {@code sink}. */
  long read(long byteCount, Buffer sink);

  /** Returns the timeout of this stream. */
  Timeout timeout();
}
