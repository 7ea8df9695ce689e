package unnamed;

/**
 * Wraps the inner event that MessagingClientEventEncoder writes as its one field.
 */
public final class MessagingClientEvent {
    public final Object messagingClientEvent;

    public MessagingClientEvent(Object messagingClientEvent) {
        this.messagingClientEvent = messagingClientEvent;
    }
}
