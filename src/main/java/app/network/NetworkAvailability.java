/*
 * Reports whether a usable network is present; implementations are also serializable.
 */
package app.network;

import java.io.Serializable;

public interface NetworkAvailability extends Serializable {
  boolean isNetworkAvailable();
}
