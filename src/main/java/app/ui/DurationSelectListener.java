/*
 * A callback that receives a chosen duration as a long value.
 */
package app.ui;

public interface DurationSelectListener {
    void onDurationSelected(long j);
}
