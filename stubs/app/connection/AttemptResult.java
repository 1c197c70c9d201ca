// Stands for okhttp's ConnectResult: a plan to try next, or the failure of an attempt.
package app.connection;

public class AttemptResult {
    public final ConnectPlan nextPlan;
    public final Throwable failure;

    public AttemptResult(ConnectPlan nextPlan, Throwable failure) {
        this.nextPlan = nextPlan;
        this.failure = failure;
    }
}
