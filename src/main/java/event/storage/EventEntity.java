package event.storage;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import java.nio.charset.StandardCharsets;

import analytics.Event;

/**
 * A stored event: its type, ID, time, JSON record, session ID and the record's size.
 */
public final class EventEntity {

	/**
	 * The type of event.
	 */
	@NonNull
	public String eventType;

	/**
	 * The event ID.
	 */
	@NonNull
	public String eventId;

	/**
	 * The event time.
	 */
	public String time;

	/**
	 * The event record.
	 */
	@NonNull
	public JsonValue data;

	/**
	 * The session ID.
	 */
	@NonNull
	public String sessionId;

	/**
	 * The size, in UTF-8 bytes, of the serialized record.
	 */
	public int eventSize;

	/**
	 * Creates a new event entity.
	 *
	 * @param event     The event.
	 * @param sessionId The session ID.
	 * @return a new event entity.
	 */
	public static EventEntity create (@NonNull Event event, @NonNull String sessionId) throws JsonException {

		// The session ID is put after the event data, so it replaces any "session_id" key the
		// event data already has.
		JsonMap eventData = event.getData();

		JsonMap payload = JsonMap
				.newBuilder()
				.putAll(eventData)
				.put("session_id", sessionId)
				.build();

		JsonMap record = JsonMap
				.newBuilder()
				.put("type", event.getType())
				.put("event_id", event.eventId)
				.put("time", event.time)
				.put("data", payload)
				.build();

		// Serialized once; the stored JSON and the size both come from this same string.
		String recordJson = record.toString();
		// Parsing can throw JsonException, which create passes on to the caller.
		JsonValue data = JsonValue.parseString(recordJson);
		String type = event.getType();
		// Counts UTF-8 bytes, not characters: "é" adds 2 and "a" adds 1.
		int size = recordJson.getBytes(StandardCharsets.UTF_8).length;

		EventEntity entity = new EventEntity();
		entity.eventType = type;
		entity.eventId = event.eventId;
		entity.time = event.time;
		entity.data = data;
		entity.sessionId = sessionId;
		entity.eventSize = size;
		return entity;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires the exact class, so equality stays symmetric.
		if (o != null && EventEntity.class == o.getClass()) {
			EventEntity that = (EventEntity) o;
			return this.eventSize == that.eventSize && ObjectsCompat.equals(this.eventType, that.eventType) && ObjectsCompat.equals(this.eventId, that.eventId) && ObjectsCompat.equals(this.time, that.time) && ObjectsCompat.equals(this.data, that.data) && ObjectsCompat.equals(this.sessionId, that.sessionId);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hashes the same fields equals compares, so equal entities hash alike; the leading
		// constant is the same for all.
		return ObjectsCompat.hash(0, this.eventType, this.eventId, this.time, this.data, this.sessionId, this.eventSize);
	}

	@NonNull
	@Override
	public String toString() {
		return "EventEntity{id=0, type='" + eventType + "', eventId='" + eventId + "', time=" + time + ", data='" + data.toString() + "', sessionId='" + sessionId + "', eventSize=" + eventSize + '}';
	}

	public static final class EventData {
		public String eventId;
		public JsonValue data;
	}

}
