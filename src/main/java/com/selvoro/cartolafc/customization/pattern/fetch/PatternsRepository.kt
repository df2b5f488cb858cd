/*
 * Contract for reading all patterns, or one pattern looked up by integer id.
 */
package com.selvoro.cartolafc.customization.pattern.fetch

import com.selvoro.cartolafc.customization.pattern.CustomPattern

interface PatternsRepository {

    fun getPattern(id: Int): CustomPattern

    fun getPatterns(): List<CustomPattern>
}
