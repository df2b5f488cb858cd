/*
 * Has no fields, so Gson writes it as an empty JSON object.
 */
package app.data.model;

public final class EmptyBody {
}
