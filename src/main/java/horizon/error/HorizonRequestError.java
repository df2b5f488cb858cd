/*
 * Passes message and cause unchanged to HorizonError; only the subclass type differs.
 */
package horizon.error;

public final class HorizonRequestError extends HorizonError {
    public HorizonRequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
