// Stands for okhttp's RealRoutePlanner: deferred plans first, then one plan per route, while the call is not canceled.
package okhttp3.internal.connection;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;

public class RealRoutePlanner implements RoutePlanner {
    public final RealCall call = new RealCall();
    private final ArrayDeque<ConnectPlan> deferredPlans = new ArrayDeque<>();
    private final Iterator<ConnectPlan> routes;

    public RealRoutePlanner(List<ConnectPlan> routes) {
        this.routes = routes.iterator();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public ConnectPlan plan() throws IOException {
        if (!deferredPlans.isEmpty()) {
            return deferredPlans.removeFirst();
        }
        if (!routes.hasNext()) {
            throw new IOException("No more routes");
        }
        return routes.next();
    }

    /**
     * This stub ignores failedConnection; okhttp's planner can use that connection to pick a route
     * to retry.
     */
    @Override
    public boolean hasNext(RealConnection failedConnection) {
        return !deferredPlans.isEmpty() || routes.hasNext();
    }

    @Override
    public ArrayDeque<ConnectPlan> getDeferredPlans() {
        return deferredPlans;
    }
}
