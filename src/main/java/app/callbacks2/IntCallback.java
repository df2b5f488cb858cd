/*
 * Callback contract that supplies a count and receives an int index.
 */
package app.callbacks2;

import kotlin.Unit;

public interface IntCallback {

    Integer getCount();

    Unit onIndex(int index);
}
