// Stands for okhttp's ConnectPlan: one attempt to connect a plain TCP socket to one address.
package okhttp3.internal.connection;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import okhttp3.internal.connection.RoutePlanner.ConnectResult;

public class ConnectPlan {
    private final InetSocketAddress address;
    private Socket socket;

    public ConnectPlan(InetSocketAddress address) {
        this.address = address;
    }

    public boolean isReady() {
        return socket != null;
    }

    public ConnectResult connectTcp() {
        Socket s = new Socket();
        try {
            s.connect(address);
            socket = s;
            return new ConnectResult(this, null, null);
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            return new ConnectResult(this, null, e);
        }
    }

    /** A plain socket needs no step after connecting (no TLS). */
    public ConnectResult connectTlsEtc() {
        return new ConnectResult(this, null, null);
    }

    public RealConnection handleSuccess() {
        return new RealConnection(socket);
    }
}
