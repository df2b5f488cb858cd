/*
 * A HorizonError with a fixed message and no cause, built without arguments.
 */
package horizon.error;

public final class SchemaUnavailableError extends HorizonError {
    public SchemaUnavailableError() {
        super("Horizon client can not get schemas", null);
    }
}
