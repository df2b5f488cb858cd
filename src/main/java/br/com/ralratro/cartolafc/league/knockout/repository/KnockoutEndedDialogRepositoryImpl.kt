/*
 * Keeps one string entry, stored under a fixed slug, that lists the league ids whose ended dialog
 * was shown, separated by commas. isDialogShown reads and splits this entry, and markDialogShown
 * rewrites it.
 */
package br.com.ralratro.cartolafc.league.knockout.repository

import app.dto2.StringDTO
import app.dto2.StringTableDao

/**
 * Stores the ids of leagues whose ended dialog was already shown, as a comma-separated list.
 */
class KnockoutEndedDialogRepositoryImpl(
    val stringTableDao: StringTableDao
) : KnockoutEndedDialogRepository {

    enum class KnockoutEndedDialogTag(val slug: String) {
        KNOCKOUT_LEAGUE_ENDED_DIALOG_SHOWED("knockout_league_ended_dialog_showed")
    }

    /**
     * A missing entry or value yields false, not null.
     */
    override fun isDialogShown(leagueId: String)
            = stringTableDao.get(KnockoutEndedDialogTag.KNOCKOUT_LEAGUE_ENDED_DIALOG_SHOWED.slug)?.value?.split(",")?.contains(leagueId) == true


    override fun markDialogShown(leagueId: String) {
        val key = KnockoutEndedDialogTag.KNOCKOUT_LEAGUE_ENDED_DIALOG_SHOWED.slug
        val existingValue = stringTableDao.get(KnockoutEndedDialogTag.KNOCKOUT_LEAGUE_ENDED_DIALOG_SHOWED.slug)?.value
        // The set drops a repeated id, so marking "7" again on "3,7" still stores "3,7"; when no
        // value is stored yet, the id alone is written.
        val newValue = existingValue?.split(",")?.toMutableSet()?.apply {
            add(leagueId)
        }?.joinToString(",") ?: leagueId
        stringTableDao.insert(StringDTO(key, newValue))
    }
}
