package com.selvoro.cartolafc.lineupview.footballfield.view

/**
 * # FieldPositionStatusEnum
 * Will specify the different possible status of the field position square.
 */
internal enum class FieldPositionStatusEnum {
    /**
     * Declaration order fixes each ordinal and the order of values(), so reordering changes both.
     */
    DEFAULT,
    EXPANDED,
    CONTRACTED
}
