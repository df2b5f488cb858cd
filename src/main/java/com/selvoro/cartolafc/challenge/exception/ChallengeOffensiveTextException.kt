/*
 * IOException carrying errorMessage as a field; the inherited message stays null.
 */
package com.selvoro.cartolafc.challenge.exception

import java.io.IOException

data class ChallengeOffensiveTextException(val errorMessage: String): IOException()
