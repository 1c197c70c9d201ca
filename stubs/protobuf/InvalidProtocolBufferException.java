// Stand-in for protobuf's InvalidProtocolBufferException; j carries the message read before the failure.
package protobuf;

public class InvalidProtocolBufferException extends RuntimeException {
    public MessageLite j;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
