/*
 * Enum naming the eight colour choices for buttons.
 */
package com.selvoro.cartolafc.ui.theme

enum class NewButtonColorEnum {
  RED,
  WHITE,
  BLACK,
  ORANGE,
  YELLOW,
  DARK_GRAY,
  GREEN,
  BLUE
}
