/*
 * Singleton encoder that writes an event's messagingClientEvent value as one field named
 * messagingClientEvent, tagged 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements Encoder {
    public static final FieldDescriptor DESCRIPTOR;
    public static final MessagingClientEventEncoder INSTANCE;

    static {
        INSTANCE = new MessagingClientEventEncoder();
        HashMap map = EncoderConfigs.propertyMap(FieldTag.class, new FieldTagValue(1));
        DESCRIPTOR = new FieldDescriptor("messagingClientEvent", EncoderConfigs.toUnmodifiable(map));
    }

    /**
     * Both arguments are cast without checks, so other types throw ClassCastException.
     */
    @Override
    public final void encode(final Object event, final Object context) throws IOException {
        ((ObjectEncoderContext) context).add(MessagingClientEventEncoder.DESCRIPTOR, ((MessagingClientEvent) event).messagingClientEvent);
    }
}
