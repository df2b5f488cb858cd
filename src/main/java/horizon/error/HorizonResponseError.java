/*
 * Adds nothing to HorizonError; callers tell this kind apart by its type.
 */
package horizon.error;

public final class HorizonResponseError extends HorizonError {
    public HorizonResponseError(String message, Throwable cause) {
        super(message, cause);
    }
}
