/*
 * Callback that takes no arguments and returns nothing, run for its side effect.
 */
package com.selvoro.cartolafc.coreview;

public interface Action2 {
    void invoke();
}
