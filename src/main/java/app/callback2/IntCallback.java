/*
 * Callback that yields an optional integer and accepts an integer id.
 */
package app.callback2;

import kotlin.Unit;

public interface IntCallback {
   Integer get();

   Unit accept(int id);
}
