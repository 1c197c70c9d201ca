// Stands for okhttp's RealCall: only its canceled state.
package okhttp3.internal.connection;

public class RealCall {
    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
