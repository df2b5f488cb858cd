/*
 * Builds the team's crest from catalogue entries, checks whether a free team may use pro-only
 * items, and saves an edited crest back onto the team. Reading the crest tolerates a missing team
 * by falling back to per-field defaults. Both the edit and the yes/no check run the same
 * availability rules. Saving is stricter: it needs an existing team and fails if a pro-only item
 * is chosen by a free team.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.edit

import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsRepository
import com.selvoro.cartolafc.customization.format.fetch.FormatsRepository
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.ornament.fetch.OrnamentRepository
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.customization.pattern.fetch.PatternsRepository
import com.selvoro.cartolafc.error.ElravexException
import com.selvoro.cartolafc.team.team.Crest
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.crest.customization.crest.CustomCrest
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException

class CrestEditorImpl internal constructor(
    private val teamRepository: TeamRepository,
    private val formatsRepository: FormatsRepository,
    private val ornamentRepository: OrnamentRepository,
    private val patternsRepository: PatternsRepository,
    private val colorsRepository: ColorsRepository,
    private val borderRepository: ColorsRepository
) : CrestEditor {

    override suspend fun getCurrentCrest(): CustomCrest {
        // Without a team the crest falls back to the default values
        val team = try {
            teamRepository.getTeam().data
        } catch (e: NeedToSelectSponsorException) {
            e.team
        } catch (e: ElravexException.InexistentTeamException) {
            null
        }

        val format = formatsRepository.getFormat(team?.crest?.formatId ?: DEFAULT_FORMAT_ID)
        // The `!!` turns a null ornament lookup into a NullPointerException rather than passing
        // null into CustomCrest.
        val ornament = ornamentRepository.getOrnament(team?.crest?.adornmentId ?: DEFAULT_ADORNMENT_ID)!!
        // The pattern id and its two colors come from the nested pattern. If a crest exists but
        // its pattern is null, all three fall back to defaults together.
        val pattern = patternsRepository.getPattern(team?.crest?.pattern?.id ?: DEFAULT_PATTERN_ID)
        val backgroundColor = colorsRepository.getColorCode(team?.crest?.backgroundColor ?: DEFAULT_BG_COLOR)
        val primaryColor = colorsRepository.getColorCode(team?.crest?.pattern?.primaryColor ?: DEFAULT_PRIMARY_COLOR)
        val secondaryColor = colorsRepository.getColorCode(team?.crest?.pattern?.secondaryColor ?: DEFAULT_SECONDARY_COLOR)
        // Border codes come from a separate ColorsRepository instance, while the other three
        // colors share `colorsRepository`.
        val borderColor = borderRepository.getColorCode(team?.crest?.borderColor ?: DEFAULT_BORDER_COLOR)

        // A missing team, including the InexistentTeamException case, counts as not pro.
        val isPro = team?.isPro ?: false

        return CustomCrest(format, ornament, pattern, backgroundColor, primaryColor, secondaryColor, borderColor, isPro)
    }

    override suspend fun update(
        formatId: Int,
        patternId: Int,
        ornamentId: Int,
        backgroundColor: String,
        primaryColor: String,
        secondaryColor: String,
        borderColor: String
    ) {
        // Unlike getCurrentCrest, no team exceptions are caught here, so a missing team or a
        // pending sponsor choice aborts the edit.
        val team = teamRepository.getTeam().data

        // This runs before `createTeam`, so a ProItemWithFreeUserException leaves the stored team
        // untouched and `updateTeam` is never called.
        checkCrestAvailability(team.isPro, formatId, patternId, ornamentId)

        val editedTeam = createTeam(formatId, patternId, ornamentId, backgroundColor, primaryColor, secondaryColor, borderColor, team)
        teamRepository.updateTeam(editedTeam)
    }

    /**
     * This applies the same rules as `update` but reports a pro-only conflict as false instead of
     * throwing. Any other exception from the lookups still propagates.
     */
    override suspend fun canProceedWith(formatId: Int, patternId: Int, ornamentId: Int): Boolean {
        return try {
            val isPro = try {
                teamRepository.getTeam().data.isPro
            } catch (e: NeedToSelectSponsorException) {
                // The sponsor exception carries the team, so its pro status is still honoured.
                e.team.isPro
            } catch (e: ElravexException.InexistentTeamException) {
                false
            }

            checkCrestAvailability(isPro, formatId, patternId, ornamentId)
            true
        } catch (e: ProItemWithFreeUserException) {
            false
        }
    }

    /**
     * Pro teams skip every lookup. For free teams the checks run format, then pattern, then
     * ornament, and the first pro-only item throws. For example, with a free format and a pro-only
     * pattern, it throws at the pattern and the ornament is never fetched.
     */
    private fun checkCrestAvailability(isPro: Boolean, formatId: Int, patternId: Int, ornamentId: Int) {
        if (!isPro) {
            checkFormatAvailability(formatId)
            checkPatternAvailability(patternId)
            checkOrnamentAvailability(ornamentId)
        }
    }

    private fun checkFormatAvailability(formatId: Int) {
        val format = formatsRepository.getFormat(formatId)
        if (format.requiresPro) throw ProItemWithFreeUserException()
    }

    private fun checkPatternAvailability(patternId: Int) {
        val pattern = patternsRepository.getPattern(patternId)
        if (pattern.requiresPro) throw ProItemWithFreeUserException()
    }

    private fun checkOrnamentAvailability(ornamentId: Int) {
        val ornament = ornamentRepository.getOrnament(ornamentId)!!
        if (ornament.requiresPro) throw ProItemWithFreeUserException()
    }

    /**
     * Every field except the crest is copied from `oldTeam`. The crest's svgUrl and pngUrl are
     * kept from the old crest. Arguments are positional, so their order must match the Team and
     * Crest constructors.
     */
    private fun createTeam(formatId: Int, patternId: Int, ornamentId: Int, backgroundColor: String, primaryColor: String, secondaryColor: String, borderColor: String, oldTeam: Team): Team {
        return Team(
            oldTeam.id,
            oldTeam.clubId,
            oldTeam.schemeId,
            oldTeam.obdeRix,
            oldTeam.facebookId,
            oldTeam.profilePhotoUrl,
            oldTeam.name,
            oldTeam.playerName,
            oldTeam.slug,
            oldTeam.lastRoundScaledId,
            oldTeam.isPro,
            oldTeam.completedRegister,
            oldTeam.firstSeasonYear,
            oldTeam.proRaffleToken,
            Crest(formatId, backgroundColor, borderColor, Pattern(patternId, primaryColor, secondaryColor), oldTeam.crest.svgUrl, oldTeam.crest.pngUrl, ornamentId),
            oldTeam.shirt
        )
    }

    override fun getPattern(patternId: Int): CustomPattern = patternsRepository.getPattern(patternId)

    /**
     * As in getCurrentCrest, `!!` throws when the repository has no such ornament.
     */
    override fun getOrnament(ornamentId: Int): CustomOrnament = ornamentRepository.getOrnament(ornamentId)!!

    /**
     * getCurrentCrest applies these one field at a time, so a crest missing only one value still
     * keeps the rest.
     */
    companion object {
        private const val DEFAULT_FORMAT_ID = 1

        private const val DEFAULT_PATTERN_ID = 3

        private const val DEFAULT_ADORNMENT_ID = 1

        private const val DEFAULT_PRIMARY_COLOR = "808080"

        private const val DEFAULT_SECONDARY_COLOR = "FFFFFF"

        private const val DEFAULT_BG_COLOR = "FFFFFF"

        private const val DEFAULT_BORDER_COLOR = "000000"
    }
}
