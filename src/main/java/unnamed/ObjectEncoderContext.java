/*
 * Receives encoded fields; add returns an ObjectEncoderContext, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor descriptor, Object value) throws IOException;
}
