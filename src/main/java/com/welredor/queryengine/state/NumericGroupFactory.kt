/*
 * Builds number-keyed groups from a JSON object. Each value goes through parseState, and
 * toNumericKeyMap turns the keys into numbers. The map is then placed in a count-limited,
 * unique-limited or windowed CRDTGroup, wrapped as GroupState.NumberGroup; parseGroup picks the
 * method from the group command.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal object NumericGroupFactory : GroupFactory<NumericValue?> {
    /**
     * Reached from an "x" group command; n is its digit limit, or 1 when none is given.
     */
    override fun countLimitGroup(n: Int, key: NumericValue?, json: JsonObject): GroupState =
            CRDTGroup.CountLimit(
                    n,
                    key,
                    json.mapValues { (_, jsonElement) -> parseState(jsonElement) }.toNumericKeyMap()
            )
                    .let { GroupState.NumberGroup(it) }

    override fun boundedGroup(n: Int, key: NumericValue?, json: JsonObject): GroupState =
            CRDTGroup.UniqueLimit(
                    n,
                    key,
                    json.mapValues { (_, jsonElement) -> parseState(jsonElement) }.toNumericKeyMap()
            )
                    .let { GroupState.NumberGroup(it) }

    override fun unboundedGroup(key: NumericValue?, json: JsonObject): GroupState =
            CRDTGroup.Windowed(
                    key,
                    json.mapValues { (_, jsonElement) -> parseState(jsonElement) }.toNumericKeyMap()
            )
                    .let { GroupState.NumberGroup(it) }

    // Keys made only of digits and dots become numbers; all other keys are skipped
    private fun Map<String, CRDTState>.toNumericKeyMap(): HashMap<NumericValue, CRDTState> =
            HashMap<NumericValue, CRDTState>(size, 1f).also { output ->
                mapNotNull { (key, value) ->
                    key
                            .takeIf { it.all { char -> char == '.' || char.isDigit() } }
                            ?.let {
                                // Long is tried before Double, so "42" gives IntNumber(42), "4.5"
                                // gives FloatNumber(4.5), an over-long digit run falls back to
                                // FloatNumber, and "1.2.3" is dropped. Keys such as "1" and "01"
                                // collide, and the later entry in iteration order wins.
                                it.toLongOrNull()?.let { long -> NumericValue.IntNumber(long) }
                                        ?: it.toDoubleOrNull()?.let { double -> NumericValue.FloatNumber(double) }
                            }
                            ?.let { it to value }
                }
                        .forEach { (key, value) -> output[key] = value }
            }
}
