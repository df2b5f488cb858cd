package com.dortavik.multicontent.v2.util

import kotlin.text.MatchResult

/**
 * Maps a regex match to the whole text it matched.
 */
private val MatchResultValue = { result: MatchResult -> result.value }
