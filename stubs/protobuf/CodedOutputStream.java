// Stand-in for protobuf's CodedOutputStream under its readable name; o4.q_2 does the work.
package protobuf;

import java.io.OutputStream;

public class CodedOutputStream extends o4.q_2 {
    /** The writer built over this stream links itself here. */
    public Object wrapper;

    public CodedOutputStream(OutputStream stream) {
        super(stream);
    }
}
