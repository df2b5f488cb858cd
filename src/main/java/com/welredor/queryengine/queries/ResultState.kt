package com.welredor.queryengine.queries

/**
 * Joins the segment flags that the context holds with the groups an environment update brings:
 * a group that arrives replaces the held one, other held groups stay.
 */
class ResultState {
    fun merge(
        flags: Map<String, Map<String, Boolean>>,
        segments: Map<String, Map<String, Boolean>>,
    ): Map<String, Map<String, Boolean>> = MapMerge.merge(flags, segments)
}
