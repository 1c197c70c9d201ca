// Stands for okhttp's RoutePlanner: what hands out connection plans (here always ConnectPlans), with its ConnectResult.
package okhttp3.internal.connection;

import java.io.IOException;
import java.util.ArrayDeque;

public interface RoutePlanner {
    boolean isCanceled();

    ConnectPlan plan() throws IOException;

    boolean hasNext(RealConnection failedConnection);

    ArrayDeque<ConnectPlan> getDeferredPlans();

    /** The outcome of a connect step: a plan to try next, or the failure of the attempt. */
    final class ConnectResult {
        private final ConnectPlan plan;
        private final ConnectPlan nextPlan;
        private final Throwable throwable;

        public ConnectResult(ConnectPlan plan, ConnectPlan nextPlan, Throwable throwable) {
            this.plan = plan;
            this.nextPlan = nextPlan;
            this.throwable = throwable;
        }

        public ConnectPlan getPlan() {
            return plan;
        }

        public ConnectPlan getNextPlan() {
            return nextPlan;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
