// Stands for okhttp's ExchangeFinder: finds a connection and names its planner.
package app.connection;

public interface ConnectionFinder {
    Connection readBody();

    PlanSource asSource();
}
