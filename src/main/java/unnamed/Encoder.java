package unnamed;

import java.io.IOException;

/**
 * Writes an object's fields into the context it is handed.
 */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
