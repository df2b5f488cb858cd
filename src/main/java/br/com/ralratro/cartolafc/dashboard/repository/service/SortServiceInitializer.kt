/*
 * Zero-argument factory that creates a new SortService each time.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import sort.SortService

internal object SortServiceInitializer : () -> SortService {
    override fun invoke() = SortService()
}
