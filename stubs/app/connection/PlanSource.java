// Stands for okhttp's RoutePlanner type: what hands out connection plans.
package app.connection;

public interface PlanSource {
}
