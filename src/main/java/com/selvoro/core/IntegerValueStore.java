/*
 * Declares get and set access to one boxed Integer value.
 */
package com.selvoro.core;

public interface IntegerValueStore {
  Integer getValue();
  void setValue(Integer value);
}
