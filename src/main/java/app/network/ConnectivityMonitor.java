/*
 * Builds a NetworkConnectivity bound to the application. When the system connectivity service
 * exists, it registers a default-network callback built from this monitor. The listener set later
 * is kept in a volatile field, so a value written on one thread is seen by others.
 */
package app.network;

import android.net.ConnectivityManager;

import app.events.ConnectivityListener;

import com.bumptech.glide.manager.u_2;

import org.valderel.smsecure.ApplicationContext;

public final class ConnectivityMonitor implements CallbackTarget {
  public final NetworkConnectivity connectivity;
  public volatile ConnectivityListener callback;

  public ConnectivityMonitor(ApplicationContext context) {
    NetworkConnectivity network = new NetworkConnectivity(0);
    network.context = context;
    this.connectivity = network;
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
    if (connectivityManager == null) return;
    u_2 cb = new u_2(this, 1);
    connectivityManager.registerDefaultNetworkCallback(cb);
  }

  @Override
  public final void setCallback(ConnectivityListener callback) {
    this.callback = callback;
  }
}
