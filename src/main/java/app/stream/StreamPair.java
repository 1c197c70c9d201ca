/*
 * Pairs a BufferSource for reading with a BufferSink for writing.
 */
package app.stream;

public interface StreamPair {
  BufferSource source();
  BufferSink sink();
}
