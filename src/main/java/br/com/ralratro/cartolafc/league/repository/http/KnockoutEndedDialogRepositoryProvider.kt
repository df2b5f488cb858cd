/*
 * Builds a knockout-ended dialog repository over the status DAO of the app-wide database on each
 * invocation.
 */
package br.com.ralratro.cartolafc.league.repository.http

import br.com.ralratro.cartolafc.league.knockout.repository.KnockoutEndedDialogRepository
import br.com.ralratro.cartolafc.league.knockout.repository.KnockoutEndedDialogRepositoryImpl
import com.selvoro.cartolafc.room.AppDatabase

internal object KnockoutEndedDialogRepositoryProvider: Function0<KnockoutEndedDialogRepository> {
    override fun invoke(): KnockoutEndedDialogRepository {
        // Throws IllegalStateException if the database singleton has not been set yet.
        val database = checkNotNull(AppDatabase.instance) { "Must initialize AppDatabase on Application" }
        return KnockoutEndedDialogRepositoryImpl(database.getStatusDao())
    }
}
