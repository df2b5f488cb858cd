/*
 * Holds one mutable payload reference whose type is a marker interface with no methods.
 */
package agentmessage;

public final class EventHolder {
    public EventPayload payload;

    public interface EventPayload {}
}
