/*
 * Read-only accessors for a Mockito mock handler, a value and a nested empty callback type.
 */
package testing.mock;

import org.mockito.invocation.MockHandler;

public interface MockInvocationHolder {
  MockHandler getHandler();

  Object getValue();

  Callback2 getCallback();

  interface Callback2 {
  }

}
