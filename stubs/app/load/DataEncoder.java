// Stands for glide's Encoder: writes data to a file.
package app.load;

import java.io.File;

public interface DataEncoder {
    boolean writeStreamToFile(Object data, File file, LoadOptions options);
}
