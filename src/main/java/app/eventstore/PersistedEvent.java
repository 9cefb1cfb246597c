/*
 * Immutable value pairing a numeric event id with its transport context and payload, compared and
 * hashed over all three.
 */
package app.eventstore;

import storage.EventPayload;
import storage.TransportContext;

public final class PersistedEvent {
    public final long eventId;
    public final TransportContext transportContext;
    public final EventPayload event;
    public PersistedEvent(long id, TransportContext transportContext, EventPayload eventPayload) {
        this.eventId = id;
        // Only the transport context is checked for null; the payload is stored as given.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        this.event = eventPayload;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof PersistedEvent) {
            PersistedEvent persistedEvent = (PersistedEvent) obj;
            // The id is compared as a primitive, while the context and payload rely on their own
            // equals methods.
            return this.eventId == persistedEvent.eventId
                && this.transportContext.equals(persistedEvent.transportContext)
                && this.event.equals(persistedEvent.event);
        }
        return false;
    }
    @Override
    public final int hashCode() {
        long id = this.eventId;
        // The 64-bit id is folded into an int by XOR-ing its high and low halves before the
        // context and payload hashes are mixed in with the 1000003 multiplier.
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }
    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
