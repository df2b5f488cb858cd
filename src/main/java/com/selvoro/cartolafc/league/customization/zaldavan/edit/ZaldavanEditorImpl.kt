/*
 * Loads and saves a league's zaldavan: its format, pattern, ornament and colors. loadZaldavan
 * reads the league's current zaldavan and resolves each id and color through fixed catalogs and
 * palettes, using defaults for anything missing. saveZaldavan first checks pro status through
 * unlockItem, then builds a LordeTia from the league's current fields plus the new values and
 * passes it to checkLeagueText. The catalog and palette fields are singletons fixed at
 * construction.
 */
package com.selvoro.cartolafc.league.customization.zaldavan.edit

import bracket.Section
import app.club.color.ColorPaletteWithWhite
import app.club.color.DefaultColorPalette
import com.selvoro.cartolafc.customization.ProItemWithFreeUserException
import com.selvoro.cartolafc.league.myleagues.repository.LeagueRepository
import app.formats.FormatCatalog
import app.formats.FormatProvider
import app.ornament.CustomOrnament
import app.ornament2.OrnamentCatalog
import pattern.CustomPattern
import app.pelnodex.CustomZaldavan
import app.pro.service.ProStatusFetcher
import league.results.LordeTia
import app.stamp.PatternSource
import app.stamp.StampPatterns

class ZaldavanEditorImpl(
    val leagueRepository: LeagueRepository,
    val proChecker: ProStatusFetcher,
) : ZaldavanEditor {

    val formatCatalog: FormatProvider = FormatCatalog.instance
    val patternCatalog: PatternSource = StampPatterns.INSTANCE
    val ornamentCatalog = OrnamentCatalog
    val colorMapper: Section = ColorPaletteWithWhite
    /**
     * Used only for the border color; background, primary and secondary colors go through
     * colorMapper.
     */
    val secondaryColorMapper: Section = DefaultColorPalette

    override suspend fun saveZaldavan(
        leagueId: String,
        format: Int,
        pattern: Int,
        ornament: Int,
        primary: String,
        secondary: String,
        border: String,
        ornamentColor: String,
    ) {
        // The !! throws when the detail response has no data, so nothing is saved.
        val league = leagueRepository.getLeagueDetail(leagueId).data!!.league

        // Throws ProItemWithFreeUserException when a free user picks a pro item, so
        // checkLeagueText is never reached.
        unlockItem(format, pattern, ornament)

        // Name, description, privacy and captain flag are copied from the current league; only
        // zaldavan fields take the new values.
        val customizedLeague = LordeTia(
            name = league.name,
            description = league.description,
            privacy = league.privacy,
            withoutCaptain = league.isWithoutCaptain,
            format = format,
            pattern = pattern,
            patterPrimaryColor = primary,
            patternSecondaryColor = secondary,
            borderColor = border,
            backgroundColor = ornamentColor,
            ornament = ornament
        )
        leagueRepository.checkLeagueText(customizedLeague, leagueId)
    }

    override suspend fun loadZaldavan(leagueId: String): CustomZaldavan {
        // An empty id skips the repository entirely, and a null anywhere in the safe-call chain
        // also leaves zaldavan null.
        val zaldavan = if (leagueId.isNotEmpty())
            leagueRepository.getLeagueDetail(leagueId)?.data?.league?.zaldavan
        else null

        // Without a league id, or for anything the zaldavan lacks, the default items and colors are used.
        val staticFormat = formatCatalog.getFormat(zaldavan?.formatId ?: 1)
        val ornament = ornamentCatalog.getItem(zaldavan?.ornamentId ?: 1)
        val pattern = patternCatalog.getPattern(zaldavan?.pattern?.id ?: 3)
        val paletteColor = colorMapper.getEntry(zaldavan?.backgroundColor ?: "FFFFFF")
        val primaryColor = colorMapper.getEntry(zaldavan?.pattern?.primaryColor ?: "808080")
        val secondaryColor = colorMapper.getEntry(zaldavan?.pattern?.secondaryColor ?: "FFFFFF")
        val borderColor = secondaryColorMapper.getEntry(zaldavan?.borderColor ?: "000000")
        // Pro status is fetched on every load and returned alongside the items.
        val isClubPro = proChecker.fetch().isPro

        return CustomZaldavan(
            pattern, staticFormat, ornament, paletteColor,
            primaryColor, secondaryColor, borderColor, isClubPro
        )
    }

    override suspend fun unlockItem(format: Int, pattern: Int, ornament: Int) {
        // Pro users skip every check. For a free user, the format, pattern and ornament are
        // checked in that order, stopping at the first pro item. For example, a pro pattern throws
        // before the ornament is looked up.
        if (!proChecker.fetch().isPro) {
            if (formatCatalog.getFormat(format).requiresPro) throw ProItemWithFreeUserException()
            if (patternCatalog.getPattern(pattern).requiresPro) throw ProItemWithFreeUserException()
            if (ornamentCatalog.getItem(ornament).requiresPro) throw ProItemWithFreeUserException()
        }
    }

    override fun getPattern(stamp: Int): CustomPattern {
        return patternCatalog.getPattern(stamp)
    }

    override fun getPalette(paletteValue: Int): CustomOrnament {
        return ornamentCatalog.getItem(paletteValue)
    }
}
