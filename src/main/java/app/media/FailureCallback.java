package app.media;

/**
 * Marks the listener of a delete job: a failure is logged only when one is set.
 */
public interface FailureCallback {
}
