/*
 * Reads and edits the team's shirt, using the collar, pattern and color repositories to turn
 * stored ids and colors into displayable objects. getCurrentShirt builds a CustomShirt from the
 * stored team and fills each missing field with a default. update loads the team, rejects pro-only
 * collars or patterns for non-pro teams, and then saves a copy of the team in which only the
 * shirt's format, color and pattern change. canProceedWith runs the same pro check but returns
 * false instead of throwing.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt.edit

import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsRepository
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.customization.pattern.fetch.PatternsRepository
import com.selvoro.cartolafc.error.ElravexException
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Shirt
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch.CollarRepository
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.CustomShirt
import java.io.IOException

internal class ShirtEditorImpl(
    private val teamRepository: TeamRepository,
    private val collarRepository: CollarRepository,
    private val patternsRepository: PatternsRepository,
    private val colorsRepository: ColorsRepository
) : ShirtEditor {
    @Throws(IOException::class)
    override suspend fun getCurrentShirt(): CustomShirt {
        // A missing team falls back to the defaults; a team without sponsor still provides its shirt
        val team: Team? = try {
            teamRepository.getTeam().data
        } catch (exception: NeedToSelectSponsorException) {
            exception.team
        } catch (exception: ElravexException.InexistentTeamException) {
            null
        }

        // team may be null, so every field uses safe calls with its own default; for example, a
        // shirt whose pattern is null keeps its formatId and color but gets pattern 3, primary
        // "808080" and secondary "FFFFFF".
        return with(team) {
            val formatId = this?.shirt?.formatId ?: DEFAULT_COLLAR_ID
            val patternId = this?.shirt?.pattern?.id ?: DEFAULT_PATTERN_ID
            val background = this?.shirt?.color ?: DEFAULT_BG_COLOR
            val primarycolor = this?.shirt?.pattern?.primaryColor ?: DEFAULT_PRIMARY_COLOR
            val secondaryColor = this?.shirt?.pattern?.secondaryColor ?: DEFAULT_SECONDARY_COLOR
            // With no team, the shirt is treated as belonging to a non-pro user.
            val isPro = this?.isPro ?: false

            // Stored and default color values go through getColorCode before reaching the
            // CustomShirt.
            CustomShirt(
                collar = collarRepository.getCollar(formatId),
                customPattern = patternsRepository.getPattern(patternId),
                backgroundColor = colorsRepository.getColorCode(background),
                primaryColor = colorsRepository.getColorCode(primarycolor),
                secondaryColor = colorsRepository.getColorCode(secondaryColor),
                isPro = isPro
            )
        }
    }

    override fun getPattern(patternId: Int): CustomPattern {
        return patternsRepository.getPattern(patternId)
    }

    @Throws(ProItemWithFreeUserException::class, IOException::class)
    override suspend fun update(
        collarId: Int,
        patternId: Int,
        backgroundColor: String,
        primaryColor: String,
        secondaryColor: String
    ) {
        // Unlike getCurrentShirt, nothing is caught here, so a missing team or one needing a
        // sponsor reaches the caller as an exception.
        val oldTeam = teamRepository.getTeam().data
        // The check runs before anything is written, so a rejected shirt leaves the stored team
        // unchanged.
        checkShirtAvailability(oldTeam.isPro, collarId, patternId)
        createTeam(collarId, patternId, backgroundColor, primaryColor, secondaryColor, oldTeam)
            .let { teamRepository.updateTeam(it) }
    }

    @Throws(IOException::class)
    override suspend fun canProceedWith(collarId: Int, patternId: Int): Boolean {
        // Only ProItemWithFreeUserException becomes false; an IOException from getTeam still
        // propagates.
        return try {
            // Uses the same fallbacks as getCurrentShirt, so with no team the pro-only items are
            // refused.
            val isPro = try {
                teamRepository.getTeam().data.isPro
            } catch (exception: NeedToSelectSponsorException) {
                exception.team.isPro
            } catch (exception: ElravexException.InexistentTeamException) {
                false
            }
            checkShirtAvailability(isPro, collarId, patternId)
            true
        } catch (exception: ProItemWithFreeUserException) {
            false
        }
    }

    @Throws(ProItemWithFreeUserException::class)
    private fun checkShirtAvailability(
        isPro: Boolean,
        collarId: Int,
        patternId: Int
    ) {
        // Pro teams skip both lookups and accept any ids. Collars are checked before patterns, so
        // when both need pro, the collar check throws first.
        if (!isPro) {
            checkCollarAvailability(collarId)
            checkPatternAvailability(patternId)
        }
    }

    private fun checkCollarAvailability(collarId: Int) {
        val collar = collarRepository.getCollar(collarId)
        if (collar.requiresPro) {
            throw ProItemWithFreeUserException()
        }
    }

    private fun checkPatternAvailability(patternId: Int) {
        val pattern = patternsRepository.getPattern(patternId)
        if (pattern.requiresPro) {
            throw ProItemWithFreeUserException()
        }
    }

    /**
     * update passes the collar id as formatId, which getCurrentShirt reads back as the collar id.
     * All other fields, including the image URLs and sponsor ids, are copied from oldTeam.
     */
    private fun createTeam(
        formatId: Int,
        patternId: Int,
        color: String,
        primaryColor: String,
        secondaryColor: String,
        oldTeam: Team
    ): Team {
        return Team(
            id = oldTeam.id,
            clubId = oldTeam.clubId,
            schemeId = oldTeam.schemeId,
            obdeRix = oldTeam.obdeRix,
            facebookId = oldTeam.facebookId,
            profilePhotoUrl = oldTeam.profilePhotoUrl,
            name = oldTeam.name,
            playerName = oldTeam.playerName,
            slug = oldTeam.slug,
            lastRoundScaledId = oldTeam.lastRoundScaledId,
            isPro = oldTeam.isPro,
            completedRegister = oldTeam.completedRegister,
            firstSeasonYear = oldTeam.firstSeasonYear,
            proRaffleToken = oldTeam.proRaffleToken,
            crest = oldTeam.crest,
            shirt = Shirt(
                svgUrl = oldTeam.shirt.svgUrl,
                pngUrl = oldTeam.shirt.pngUrl,
                formatId = formatId,
                color = color,
                pattern = Pattern(
                    id = patternId,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor
                ),
                sponsorIdChest = oldTeam.shirt.sponsorIdChest,
                sponsorIdArm = oldTeam.shirt.sponsorIdArm
            )
        )
    }

    /**
     * Used only by getCurrentShirt, each one separately, for whichever field the team lacks.
     */
    companion object {
        private const val DEFAULT_BG_COLOR = "FFFFFF"
        private const val DEFAULT_PRIMARY_COLOR = "808080"
        private const val DEFAULT_SECONDARY_COLOR = "FFFFFF"
        private const val DEFAULT_COLLAR_ID = 1
        private const val DEFAULT_PATTERN_ID = 3
    }
}
