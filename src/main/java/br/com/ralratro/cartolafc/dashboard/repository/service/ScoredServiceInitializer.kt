/*
 * Zero-argument factory that creates a new ScoredService each time.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import scored.ScoredService

internal object ScoredServiceInitializer : () -> ScoredService {
    override fun invoke() = ScoredService()
}
