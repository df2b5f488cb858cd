/*
 * Wraps the friends' team list; callers must handle a null list.
 */
package com.selvoro.cartolafc.remoterepository.team

import com.squareup.moshi.Json

data class FacebookTeamsVO(@Json(name = "times") val teamList: List<TeamInfoVO>?)
