package com.selvoro.cartolafc.league.customization.zaldavan.randomizer

import app.items3.CustomZaldavanFormat
import app.items3.DefaultItemsSource
import app.items3.ItemsSource
import app.ornament.CustomOrnament
import app.pelnodex.CustomZaldavan
import app.pro.service.ProStatusFetcher
import app.stamp.ItemProvider as PatternProvider
import app.stamp.PatternListProvider
import bracket.Bracket
import bracket.BracketPair
import items.ItemProvider
import pattern.CustomPattern
import java.io.IOException

/**
 * Draws a zaldavan from the format, pattern and ornament catalogs and the palette pair.
 */
internal class ZaldavanRandomizerImpl(
    formatsSource: DefaultItemsSource,
    patternsSource: PatternListProvider,
    ornamentsSource: ItemProvider,
    colorsSource: BracketPair,
    private val premiumStatusSource: ProStatusFetcher,
) : ZaldavanRandomizer {

    // Kept under their interface types.
    private val formatsSource: ItemsSource = formatsSource
    private val patternsSource: PatternProvider = patternsSource
    private val ornamentsSource: ItemProvider = ornamentsSource
    private val colorsSource: Bracket = colorsSource

    override suspend fun randomize(): CustomZaldavan {
        // An IOException while fetching the status counts as non-pro, so only free items are
        // drawn. Any other exception propagates to the caller.
        val isPro: Boolean = try {
            premiumStatusSource.fetch().isPro
        } catch (ignored: IOException) {
            false
        }

        var formats = formatsSource.get()
        var patterns = patternsSource.get()
        var ornaments = ornamentsSource.get()
        // As in the editor, background and pattern colours come from the palette with white and the
        // border from the default palette, which the pair hands out as lower and upper.
        val colors = colorsSource.lower
        val borderColors = colorsSource.upper

        // Pro users keep every item. Others lose those marked requiresPro.
        if (!isPro) {
            formats = formats.filterNot(CustomZaldavanFormat::requiresPro)
        }
        if (!isPro) patterns = patterns.filterNot(CustomPattern::requiresPro)
        if (!isPro) ornaments = ornaments.filterNot(CustomOrnament::requiresPro)

        // random() throws NoSuchElementException on an empty list, including one emptied by the
        // non-pro filters above. The four colours are drawn independently, so two or more can
        // coincide.
        return CustomZaldavan(
            customPattern = patterns.random(),
            customFormat = formats.random(),
            customOrnament = ornaments.random(),
            backgroundColor = colors.random(),
            primaryColor = colors.random(),
            secondaryColor = colors.random(),
            borderColor = borderColors.random(),
            isPro = isPro,
        )
    }

}
