// Stand-in for protobuf's MessageLite under its readable name; o4.a5 declares its members.
package protobuf;

public interface MessageLite extends o4.a5 {
}
