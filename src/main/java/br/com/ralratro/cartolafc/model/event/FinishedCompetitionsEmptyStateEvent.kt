/*
 * Reports an empty finished-competitions state with a single IOException field that may be null.
 */
package br.com.ralratro.cartolafc.model.event

import java.io.IOException

class FinishedCompetitionsEmptyStateEvent(
        val finishedCompetitionsEmptyStateInvalidCacheException: IOException?)
