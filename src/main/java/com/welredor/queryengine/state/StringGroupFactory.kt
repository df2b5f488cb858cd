/*
 * Builds string-keyed groups from a JSON object. Each value is parsed with parseState, and the
 * keys are kept unchanged, so unlike the numeric factory no entry is dropped. The map goes into a
 * count-limited, unique-limited or windowed CRDTGroup inside GroupState.StringGroup.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal object StringGroupFactory : GroupFactory<String> {
    override fun countLimitGroup(n: Int, key: String, json: JsonObject): GroupState =
            GroupState.StringGroup(
                    CRDTGroup.CountLimit(
                            n,
                            key,
                            json
                                .mapValues { (_, jsonElement) -> parseState(jsonElement) }
                    )
            )

    /**
     * Reached from a "u" group command; n is its digit limit, or 1 when only "u" is given.
     */
    override fun boundedGroup(n: Int, key: String, json: JsonObject): GroupState =
            GroupState.StringGroup(
                    CRDTGroup.UniqueLimit(
                            n,
                            key,
                            json
                                .mapValues { (_, jsonElement) -> parseState(jsonElement) }
                    )
            )

    /**
     * Reached only from the exact "w" group command, so no limit is passed.
     */
    override fun unboundedGroup(key: String, json: JsonObject): GroupState =
            GroupState.StringGroup(
                    CRDTGroup.Windowed(
                            key,
                            json
                                .mapValues { (_, jsonElement) -> parseState(jsonElement) }
                    )
            )
}
