/*
 * Moshi wrapper that unpacks the team object found under the response's "time" key.
 */
package com.selvoro.cartolafc.remoterepository.team

import com.squareup.moshi.Json

class MyTeamVO(@Json(name = "time") val teamVO: TeamVO)
