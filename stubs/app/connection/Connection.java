// Stands for okhttp's RealConnection: a connected socket.
package app.connection;

import java.net.Socket;

public class Connection {
    public final Socket socket;

    public Connection(Socket socket) {
        this.socket = socket;
    }
}
