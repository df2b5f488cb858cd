/*
 * Loads a round's transactions and its substitutions, then hands both to the list view, showing
 * failures through the error presenter. fetchItems first hides any shown error. In an asynchronous
 * scope it then loads the transactions, the team for its id, and that team's substitutions for the
 * round, in that order. An IOException from any of these steps stops the rest and is shown as an
 * error.
 */
package com.selvoro.cartolafc.transactionhistory.transaction.controller

import androidx.lifecycle.ViewModel
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepository
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.cartolafc.transactionhistory.repository.TransactionHistoryRepository
import com.selvoro.cartolafc.transactionhistory.repository.TransactionHistoryRepositoryImpl
import com.selvoro.core.asyncInScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransactionController internal constructor(
    transactionHistoryRepository: TransactionHistoryRepositoryImpl,
    teamRepository: TeamRepositoryImpl,
    substitutionRepository: SubstitutionRepositoryImpl,
    private val presenter: TransactionListView,
    private val errorPresenter: ErrorPresenter
) : ViewModel() {

    /**
     * The constructor takes the Impl types, but the fields keep only their interfaces.
     */
    private val transactionHistoryRepository: TransactionHistoryRepository = transactionHistoryRepository
    private val teamRepository: TeamRepository = teamRepository
    private val substitutionRepository: SubstitutionRepository = substitutionRepository

    fun fetchItems(round: Int) {
        errorPresenter.hideError()
        asyncInScope {
            try {
                presenter.showTransactions(
                    transactionHistoryRepository.loadTransactions(round).data,
                    round,
                    getSubstitutions(round).data
                )
            } catch (e: IOException) {
                // The error presenter's LiveData takes values on the main thread only.
                withContext(Dispatchers.Main) { errorPresenter.presentError(e) }
            }
        }
    }

    /**
     * These are two sequential calls, because the team's id must be known before its substitutions
     * for the round can be requested.
     */
    private suspend fun getSubstitutions(round: Int) =
        substitutionRepository.fetchRoundSubstitutions(
            teamRepository.getTeam().data.id,
            round
        )

    /**
     * A holder for the values TransactionFragment needs; reading a property before it is set
     * throws UninitializedPropertyAccessException.
     */
    class Builder {
        lateinit var presenter: TransactionListView
        lateinit var errorPresenter: ErrorPresenter
        lateinit var provider: Auth
    }
}
