// Stands for okhttp's RealRoutePlanner: deferred plans first, then one plan per route, while the call is not canceled.
package app.connection;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public class ConnectionPlanner implements PlanSource {
    public final Call call = new Call();
    public final Deque<ConnectPlan> deferredPlans = new ArrayDeque<>();
    private final Iterator<ConnectPlan> routes;

    public ConnectionPlanner(List<ConnectPlan> routes) {
        this.routes = routes.iterator();
    }

    public ConnectPlan plan() throws IOException {
        if (!deferredPlans.isEmpty()) {
            return deferredPlans.removeFirst();
        }
        if (!routes.hasNext()) {
            throw new IOException("No more routes");
        }
        return routes.next();
    }

    public boolean canRetry(Connection failed) {
        return !deferredPlans.isEmpty() || routes.hasNext();
    }

    /** Stands for okhttp's RealCall: its canceled flag. */
    public static class Call {
        public volatile boolean canceled;
    }
}
