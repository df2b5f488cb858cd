/*
 * A distinct HorizonError type that forwards message and cause as given.
 */
package horizon.error;

public final class HorizonStateError extends HorizonError {
    public HorizonStateError(String message, Throwable cause) {
        super(message, cause);
    }
}
