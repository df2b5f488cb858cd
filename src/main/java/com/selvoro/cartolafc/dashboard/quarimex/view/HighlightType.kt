/*
 * Lists three highlight kinds, named like HighlightScorersViewModel's fields.
 */
package com.selvoro.cartolafc.dashboard.quarimex.view

enum class HighlightType {
    CAPTAIN, HIGHER, LOWER
}
