/*
 * Edits a team's shirt. It reads the current team, builds a CustomShirt from a format, a pattern
 * and three colors, keeps draft choices in a local selection store, and writes changes back
 * through the team repository. loadShirt prefers the selection store's values over the team's
 * saved shirt and falls back to fixed defaults. checkAvailability and saveShirt both use
 * checkProAllowed to reject pro-only formats or patterns for teams that are not pro. A
 * sponsor-selection error still yields its team, while a nonexistent team is treated as no team.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.edit

import bracket.Section
import app.club.color.ColorPaletteWithWhite
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Shirt
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import app.shirt.data.ShirtTypeRepository
import app.model.items.IndexedItemProvider
import pattern.CustomPattern
import app.shirt.CustomShirt
import app.stamp.PatternSource
import app.stamps.StampCatalog
import app.invite.state.InviteStore
import app.invite.state.InviteStoreImpl

internal class ShirtEditorImpl(
    private val teamRepository: TeamRepository,
) : ShirtEditor {
    /**
     * The item sources and the selection store are fixed shared instances rather than constructor
     * arguments, so only the team repository is supplied from outside.
     */
    private val shirtFormatSource: IndexedItemProvider = ShirtTypeRepository.INSTANCE
    private val patternSource: PatternSource = StampCatalog.INSTANCE
    private val colorSource: Section = ColorPaletteWithWhite
    private val selection: InviteStore = InviteStoreImpl.INSTANCE

    /**
     * Returns false only when checkProAllowed throws ProItemWithFreeUserException; any other
     * exception from the repository or the lookups propagates to the caller.
     */
    override suspend fun checkAvailability(formatId: Int, patternId: Int) = try {
        // The same two errors are handled whether they come back on the result or are thrown: a
        // sponsor error still gives that team's pro flag, and a missing team counts as not pro.
        val pro = try {
            // The repository may report the team together with a recoverable error.
            teamRepository.getTeam().run {
                when (val error = exception) {
                    is NeedToSelectSponsorException -> error.team.isPro
                    is ElravexException.InexistentTeamException -> false
                    else -> data.isPro
                }
            }
        } catch (e: NeedToSelectSponsorException) {
            e.team.isPro
        } catch (e: ElravexException.InexistentTeamException) {
            false
        }
        checkProAllowed(formatId, patternId, pro)
        true
    } catch (e: ProItemWithFreeUserException) {
        false
    }

    override suspend fun loadShirt(): CustomShirt {
        val team = try {
            teamRepository.getTeam().run {
                when (val error = exception) {
                    is NeedToSelectSponsorException -> error.team
                    is ElravexException.InexistentTeamException -> null
                    else -> data
                }
            }
        } catch (e: NeedToSelectSponsorException) {
            e.team
        } catch (e: ElravexException.InexistentTeamException) {
            null
        }
        // Each value comes from the selection store first, then the saved shirt, then a default.
        // For example, with nothing stored and no team, formatId becomes 1 and patternId becomes
        // 3.
        val formatId = selection.getLeagueId() ?: team?.shirt?.formatId ?: 1
        val collar = shirtFormatSource.getItem(formatId)
        val patternId = selection.getTeamCount() ?: team?.shirt?.pattern?.id ?: 3
        val pattern = patternSource.getPattern(patternId)
        // Colors are strings resolved through the palette, and the fallback strings go through the
        // same lookup as stored ones.
        val backgroundColor = colorSource.getEntry(selection.getLeagueName() ?: team?.shirt?.color ?: "FFFFFF")
        val primaryColor = colorSource.getEntry(selection.getLeagueSlug() ?: team?.shirt?.pattern?.primaryColor ?: "808080")
        val secondaryColor = colorSource.getEntry(selection.getLeaguePrivacy() ?: team?.shirt?.pattern?.secondaryColor ?: "FFFFFF")
        return CustomShirt(
            collar = collar,
            customPattern = pattern,
            backgroundColor = backgroundColor,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            isPro = team?.isPro ?: false,
        )
    }

    /**
     * Writes only the draft to the selection store, without a pro check and without touching the
     * team.
     */
    override fun saveShirtLocally(formatId: Int, patternId: Int, color: String, primaryColor: String, secondaryColor: String) {
        selection.save(formatId, patternId, color, primaryColor, secondaryColor)
    }

    /**
     * Reads data directly, without loadShirt's error handling. Because the pro check runs before
     * the team is built, a rejected item throws and nothing is sent to updateTeam.
     */
    override suspend fun saveShirt(formatId: Int, patternId: Int, color: String, primaryColor: String, secondaryColor: String) {
        val team = teamRepository.getTeam().data
        checkProAllowed(formatId, patternId, team.isPro)
        // Every team field is copied unchanged except the shirt's format, color and pattern. The
        // image URLs and sponsor ids come from the saved shirt.
        val updatedTeam = Team(
            id = team.id,
            clubId = team.clubId,
            schemeId = team.schemeId,
            obdeRix = team.obdeRix,
            facebookId = team.facebookId,
            profilePhotoUrl = team.profilePhotoUrl,
            name = team.name,
            playerName = team.playerName,
            slug = team.slug,
            lastRoundScaledId = team.lastRoundScaledId,
            isPro = team.isPro,
            completedRegister = team.completedRegister,
            firstSeasonYear = team.firstSeasonYear,
            proRaffleToken = team.proRaffleToken,
            crest = team.crest,
            shirt = Shirt(
                svgUrl = team.shirt.svgUrl,
                pngUrl = team.shirt.pngUrl,
                formatId = formatId,
                color = color,
                pattern = Pattern(
                    id = patternId,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                ),
                sponsorIdChest = team.shirt.sponsorIdChest,
                sponsorIdArm = team.shirt.sponsorIdArm
            )
        )
        teamRepository.updateTeam(updatedTeam)
    }

    /**
     * Pro teams return before any lookup. Otherwise the format is checked before the pattern, and
     * the first pro-only item throws.
     */
    fun checkProAllowed(formatId: Int, patternId: Int, isPro: Boolean) {
        if (isPro) return
        if (shirtFormatSource.getItem(formatId).requiresPro) throw ProItemWithFreeUserException()
        if (patternSource.getPattern(patternId).requiresPro) throw ProItemWithFreeUserException()
    }

    /**
     * Looks up the pattern in the same catalog that checkProAllowed and loadShirt use.
     */
    override fun getPattern(patternId: Int): CustomPattern {
        return patternSource.getPattern(patternId)
    }
}
