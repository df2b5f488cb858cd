/*
 * Single-method interface returning an object from Mockito's internal stack-trace package.
 */
package testing.mock;

public interface ExceptionStackProvider {

  org.mockito.internal.exceptions.stacktrace.a_2 getStackTraceFilter();

}
