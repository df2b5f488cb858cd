package event;

/**
 * EventItem - One item that a timestamped event carries.
 */
public interface EventItem {
}
