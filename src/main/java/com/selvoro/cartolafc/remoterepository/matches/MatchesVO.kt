/*
 * Round response made of a club map keyed by string, plus the match list.
 */
package com.selvoro.cartolafc.remoterepository.matches

import com.squareup.moshi.Json

class MatchesVO(
    @Json(name = "clubes") val clubs: Map<String, ClubVO>,
    @Json(name = "partidas") val matches: List<MatchVO>
)
