// Stand-in for protobuf's InvalidProtocolBufferException; unfinishedMessage carries the message read before the failure.
package protobuf;

public class InvalidProtocolBufferException extends RuntimeException {
    public MessageLite unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
