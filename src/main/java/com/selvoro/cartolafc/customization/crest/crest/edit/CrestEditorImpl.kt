/*
 * Edits a team's crest through three steps that share one session-wide selection object. loadCrest
 * builds a CustomCrest for display, applyCrest records an in-progress choice without persisting
 * it, and saveCrest writes the choice into the team through TeamRepository. Because loadCrest
 * reads the session selection before the saved crest, values passed to applyCrest override the
 * stored crest on later loads. Format, pattern and adornment ids are resolved through catalogs,
 * and color codes through two palettes. checkProAccess blocks pro-only items for free teams:
 * saveCrest lets its exception escape, while checkAvailability turns it into false.
 */
package com.selvoro.cartolafc.customization.crest.crest.edit

import app.club.color.ColorPaletteWithWhite
import app.club.color.DefaultColorPalette
import com.selvoro.cartolafc.api.exception.ElravexException.InexistentTeamException
import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.customization.crest.CustomCrest
import com.selvoro.cartolafc.team.team.Crest
import com.selvoro.cartolafc.team.team.Pattern
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import app.ornament2.OrnamentCatalog
import app.session.state.SessionStateImpl
import app.shield.ShieldFormatCatalog
import app.stamp.StampPatterns

class CrestEditorImpl(val teamRepository: TeamRepository) : CrestEditor {

    val formatSource = ShieldFormatCatalog.instance
    val adornmentSource = OrnamentCatalog
    val patternSource = StampPatterns.INSTANCE
    val colorSource = ColorPaletteWithWhite
    val borderColorSource = DefaultColorPalette

    /**
     * This is a shared singleton, so a selection applied through one editor instance is visible to
     * any other code that reads the same instance.
     */
    val crestSelection = SessionStateImpl.instance

    /**
     * The pro check runs before any write, so a rejected crest leaves the stored team untouched.
     * The new Team copies every other field of the fetched one. The old crest's svgUrl and pngUrl
     * are carried over unchanged rather than derived from the new choices.
     */
    override suspend fun saveCrest(selectedFormatId: Int, selectedPatternId: Int, selectedAdornmentId: Int, selectedCrestBackgroundColorCode: String, selectedCrestPatternColorCode: String, selectedCrestPatternSecondaryColorCode: String, selectedCrestBorderColorCode: String) {
        val team = teamRepository.getTeam().data
        checkProAccess(selectedFormatId, selectedPatternId, selectedAdornmentId, team.isPro)
        teamRepository.updateTeam(
            Team(
                team.id,
                team.clubId,
                team.schemeId,
                team.obdeRix,
                team.facebookId,
                team.profilePhotoUrl,
                team.name,
                team.playerName,
                team.slug,
                team.lastRoundScaledId,
                team.isPro,
                team.completedRegister,
                team.firstSeasonYear,
                team.proRaffleToken,
                Crest(
                    formatId = selectedFormatId,
                    backgroundColor = selectedCrestBackgroundColorCode,
                    borderColor = selectedCrestBorderColorCode,
                    pattern = Pattern(
                        id = selectedPatternId,
                        primaryColor = selectedCrestPatternColorCode,
                        secondaryColor = selectedCrestPatternSecondaryColorCode
                    ),
                    svgUrl = team.crest.svgUrl,
                    pngUrl = team.crest.pngUrl,
                    adornmentId = selectedAdornmentId
                ),
                team.shirt
            )
        )
    }

    /**
     * Returns false only on ProItemWithFreeUserException; any other exception propagates to the
     * caller.
     */
    override suspend fun checkAvailability(selectedFormatId: Int, selectedPatternId: Int, selectedAdornmentId: Int): Boolean {
        try {
            // A team that still needs a sponsor is used anyway, and a missing team becomes null.
            // Both outcomes are handled whether getTeam reports them as the response's exception
            // or throws them.
            val team: Team? = try {
                val response = teamRepository.getTeam()
                when (response.exception) {
                    is NeedToSelectSponsorException -> (response.exception as NeedToSelectSponsorException).team
                    is InexistentTeamException -> null
                    else -> response.data
                }
            } catch (e: NeedToSelectSponsorException) {
                e.team
            } catch (e: InexistentTeamException) {
                null
            }

            // A missing team is treated as a free one
            checkProAccess(selectedFormatId, selectedPatternId, selectedAdornmentId, team?.isPro ?: false)
        } catch (e: ProItemWithFreeUserException) {
            return false
        }

        return true
    }

    /**
     * Only records the choice in session state; nothing is checked for pro access or persisted.
     * The parameter order differs from saveCrest, with the pattern color coming before the pattern
     * id.
     */
    override fun applyCrest(selectedFormatId: Int, selectedCrestBackgroundColorCode: String, selectedCrestPatternColorCode: String, selectedPatternId: Int, selectedAdornmentId: Int, selectedCrestPatternSecondaryColorCode: String, selectedCrestBorderColorCode: String) {
        crestSelection.update(selectedFormatId, selectedCrestBackgroundColorCode, selectedCrestPatternColorCode, selectedPatternId, selectedAdornmentId, selectedCrestPatternSecondaryColorCode, selectedCrestBorderColorCode)
    }

    override suspend fun loadCrest(): CustomCrest {
        // Resolves the team the same way as checkAvailability; a null team skips every saved-crest
        // fallback below.
        val team = try {
            val response = teamRepository.getTeam()
            when (response.exception) {
                is NeedToSelectSponsorException -> (response.exception as NeedToSelectSponsorException).team
                is InexistentTeamException -> null
                else -> response.data
            }
        } catch (e: NeedToSelectSponsorException) {
            e.team
        } catch (e: InexistentTeamException) {
            null
        }

        // Each value comes from the current selection, else the team's saved crest, else a default
        val selectedFormatId = crestSelection.firstInt ?: team?.crest?.formatId ?: 1
        val selectedFormat = formatSource.getFormat(selectedFormatId)

        val selectedAdornmentId = crestSelection.thirdInt ?: team?.crest?.adornmentId ?: 1
        val selectedAdornment = adornmentSource.getItem(selectedAdornmentId)

        val selectedPatternId = crestSelection.secondInt ?: team?.crest?.pattern?.id ?: 3
        val selectedPattern = patternSource.getPattern(selectedPatternId)

        val selectedCrestBackgroundColorCode = crestSelection.firstText ?: team?.crest?.backgroundColor ?: "FFFFFF"
        val selectedCrestBackgroundColor = colorSource.getEntry(selectedCrestBackgroundColorCode)

        val selectedCrestPatternColorCode = crestSelection.secondText ?: team?.crest?.pattern?.primaryColor ?: "808080"
        val selectedCrestPatternColor = colorSource.getEntry(selectedCrestPatternColorCode)

        val selectedCrestPatternSecondaryColorCode = crestSelection.thirdText ?: team?.crest?.pattern?.secondaryColor
        ?: "FFFFFF"
        val selectedCrestPatternSecondaryColor = colorSource.getEntry(selectedCrestPatternSecondaryColorCode)

        val selectedCrestBorderColorCode = crestSelection.fourthText ?: team?.crest?.borderColor ?: "000000"
        // Only the border code is resolved through borderColorSource; the other three colors use
        // colorSource.
        val selectedCrestBorderColor = borderColorSource.getEntry(selectedCrestBorderColorCode)

        val isTeamPro = team?.isPro ?: false
        return CustomCrest(
            selectedFormat,
            selectedAdornment,
            selectedPattern,
            selectedCrestBackgroundColor,
            selectedCrestPatternColor,
            selectedCrestPatternSecondaryColor,
            selectedCrestBorderColor,
            isTeamPro
        )
    }

    // Free teams may not use items that require pro
    fun checkProAccess(selectedFormatId: Int, selectedPatternId: Int, selectedAdornmentId: Int, teamIsPro: Boolean) {
        // Pro teams skip every catalog lookup. For a free team the checks run in the order format,
        // pattern, adornment and stop at the first pro item, and each throws the same exception,
        // so the caller cannot tell which item was rejected. For example, a free team with a free
        // format and a pro pattern throws at the pattern check, and the adornment is never looked
        // up.
        if (!teamIsPro) {
            if (formatSource.getFormat(selectedFormatId).requiresPro) {
                throw ProItemWithFreeUserException()
            }
            if (patternSource.getPattern(selectedPatternId).requiresPro) {
                throw ProItemWithFreeUserException()
            }
            if (adornmentSource.getItem(selectedAdornmentId).requiresPro) {
                throw ProItemWithFreeUserException()
            }
        }
    }

    /**
     * This is the same catalog lookup that checkProAccess and loadCrest use for pattern ids.
     */
    override fun getPattern(patternId: Int) =
        patternSource.getPattern(patternId)

    /**
     * Resolves index in the adornment catalog, the same source used for adornment ids elsewhere in
     * this class.
     */
    override fun getPalette(index: Int) =
        adornmentSource.getItem(index)


}
