/*
 * Declares callbacks that receive the position of an item selected or removed.
 */
package com.selvoro.core;

public interface IndexListener {
  void onItemSelected(int index);
  void onItemRemoved(int index);
}
