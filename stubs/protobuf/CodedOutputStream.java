// Stand-in for protobuf's CodedOutputStream under its readable name; o4.q_2 does the work.
package protobuf;

import java.io.OutputStream;

public class CodedOutputStream extends o4.q_2 {
    public CodedOutputStream(OutputStream stream) {
        super(stream);
    }
}
