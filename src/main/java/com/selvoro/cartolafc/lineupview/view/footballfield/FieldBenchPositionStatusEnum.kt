/*
 * Three statuses for a bench position; the layout's touch handling acts only in DEFAULT.
 */
package com.selvoro.cartolafc.lineupview.view.footballfield

enum class FieldBenchPositionStatusEnum {
    DEFAULT,
    EXPANDED,
    CONTRACTED
}
