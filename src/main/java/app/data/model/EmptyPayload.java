/*
 * Holds no data; Gson turns it into an empty JSON object.
 */
package app.data.model;

public final class EmptyPayload {
}
