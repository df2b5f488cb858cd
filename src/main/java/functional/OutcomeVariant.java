/*
 * A second empty marker interface parameterized by R, declaring no methods.
 */
package functional;

public interface OutcomeVariant<R> {
}
