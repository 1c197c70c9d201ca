// Stands for okhttp's ConnectPlan: one attempt to connect a plain TCP socket to one address.
package app.connection;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ConnectPlan {
    private final InetSocketAddress address;
    private Socket socket;

    public ConnectPlan(InetSocketAddress address) {
        this.address = address;
    }

    public boolean isReady() {
        return socket != null;
    }

    public AttemptResult attempt() {
        Socket s = new Socket();
        try {
            s.connect(address);
            socket = s;
            return new AttemptResult(null, null);
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            return new AttemptResult(null, e);
        }
    }

    /** A plain socket needs no step after connecting (no TLS). */
    public AttemptResult complete() {
        return new AttemptResult(null, null);
    }

    public Connection finish() {
        return new Connection(socket);
    }
}
