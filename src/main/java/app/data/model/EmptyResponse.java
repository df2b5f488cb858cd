/*
 * Any JSON object parses into it, since Gson skips unknown keys.
 */
package app.data.model;

public final class EmptyResponse {
}
