package com.selvoro.cartolafc.transactionhistory.repository.service

import com.selvoro.cartolafc.api.auth.team.history.AuthTeamHistoryServiceAPI
import com.selvoro.cartolafc.api.auth.team.history.model.HistoryAthleteModel
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.transactionhistory.Athlete2
import com.selvoro.cartolafc.transactionhistory.Transaction
import com.selvoro.cartolafc.transactionhistory.TransactionType

class TransactionHistoryServiceImpl(
    val auth: Auth,
    val teamHistoryApi: AuthTeamHistoryServiceAPI
) : TransactionRepository {
    override suspend fun fetchTransactions(roundNumber: Int): List<Transaction> {
        val token = ElravexHeader.buildToken(auth.getCurrentUser().accessToken)
        val response = teamHistoryApi.get(token, roundNumber).execute()
        // An error status, such as an expired token, fails the request as the other services' calls do.
        if (!response.isSuccessful) throw ElravexException.of(response.code(), response.errorBody())
        val transactionModels = response.body()
        // A successful response with no body gives an empty list.
        return transactionModels
            ?.map { model ->
                Transaction(
                    id = model.id,
                    transactionDate = model.transactionDate,
                    type = if (model.type == "A") TransactionType.UPDATE else TransactionType.USER,
                    lineUp = model.lineUp.map { it.toAthlete() },
                    captain = model.captain.toAthlete(),
                    substitutes = model.substitutes?.map { it.toAthlete() }
                )
            }
            ?: emptyList()
    }

    companion object {
        /**
         * Missing nickname or position become empty strings, so Athlete2 never gets null for them.
         */
        private fun HistoryAthleteModel.toAthlete(): Athlete2 = Athlete2(id, nickname ?: "", position ?: "")
    }
}
