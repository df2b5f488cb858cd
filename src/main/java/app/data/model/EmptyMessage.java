/*
 * A fieldless Gson model, serialized as an empty JSON object.
 */
package app.data.model;

public final class EmptyMessage {
}
