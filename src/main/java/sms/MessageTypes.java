/*
 * Four int constants, each derived by subtracting from 117 or from TYPE_BASE.
 */
package sms;

public class MessageTypes {

    public static final int TYPE_BASE = 117 - 1; // (116)
    public static final int TYPE_OFFSET = TYPE_BASE - 53;// (63)
    public static final int TYPE_ALT = 117 - 3; // (114)
    public static final int TYPE_OTHER = 117 - 2; // (115)
}
