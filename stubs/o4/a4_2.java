// Stand-in for protobuf's InvalidProtocolBufferException (R8 name o4.a4_2); j carries the message read before the failure.
package o4;

public class a4_2 extends RuntimeException {
    public a5 j;

    public a4_2(String message) {
        super(message);
    }
}
