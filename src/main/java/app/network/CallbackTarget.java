/*
 * Declares how a ConnectivityListener is handed to an object that stores it.
 */
package app.network;

import app.events.ConnectivityListener;

public interface CallbackTarget {
  void setCallback(ConnectivityListener callback);
}
