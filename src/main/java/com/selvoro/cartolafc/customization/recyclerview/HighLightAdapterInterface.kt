/*
 * Contract for adapters told which adapter position to highlight.
 */
package com.selvoro.cartolafc.customization.recyclerview

interface HighLightAdapterInterface {
    fun updateHighLightPosition(highLightPosition: Int)
}
