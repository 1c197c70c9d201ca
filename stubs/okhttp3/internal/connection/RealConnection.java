// Stands for okhttp's RealConnection: a connected socket.
package okhttp3.internal.connection;

import java.net.Socket;

public class RealConnection {
    private final Socket socket;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }

    public Socket socket() {
        return socket;
    }
}
