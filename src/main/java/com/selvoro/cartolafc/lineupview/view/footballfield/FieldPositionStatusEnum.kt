/*
 * Lists the three states of a position view; only DEFAULT lets FieldPositionLayout react to
 * touches.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

enum class FieldPositionStatusEnum {
    DEFAULT,
    EXPANDED,
    CONTRACTED
}
