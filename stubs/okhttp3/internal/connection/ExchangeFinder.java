// Stands for okhttp's ExchangeFinder: finds a connection and names its route planner.
package okhttp3.internal.connection;

public interface ExchangeFinder {
    RoutePlanner getRoutePlanner();

    RealConnection find();
}
