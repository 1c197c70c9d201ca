/*
 * Answers whether the active network both reaches the internet and has been validated, by asking
 * the system connectivity service through a stored context. The context is transient, so a
 * deserialized instance needs setContext before isNetworkAvailable is called.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.context.ContextAware;

public class NetworkConnectivity implements NetworkAvailability, ContextAware {
  public transient Context context;

  public NetworkConnectivity() {}

  @Override
  public final void setContext(Context context) {
    this.context = context;
  }

  @Override
  public final boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService("connectivity");
    // A missing service, no active network or no capabilities each count as unavailable rather
    // than raising an error.
    if (connectivityManager == null) return false;
    Network activeNetwork = connectivityManager.getActiveNetwork();
    if (activeNetwork == null) return false;
    NetworkCapabilities networkCapabilities =
        connectivityManager.getNetworkCapabilities(activeNetwork);
    if (networkCapabilities == null) return false;
    // 12: internet capability, 16: validated capability.
    return networkCapabilities.hasCapability(12)
        && networkCapabilities.hasCapability(16);
  }

  public NetworkConnectivity(int unused) {}
}
