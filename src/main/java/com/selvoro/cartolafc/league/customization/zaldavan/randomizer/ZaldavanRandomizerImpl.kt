package com.selvoro.cartolafc.league.customization.zaldavan.randomizer

import bracket.Bracket
import bracket.DefaultBracket
import app.items3.CustomZaldavanFormat
import app.items3.DefaultItemsSource
import app.items3.ItemsSource
import itemprovider.ItemProvider
import app.items.ItemProviderImpl
import app.ornament.CustomOrnament
import pattern.CustomPattern
import patternlist.DefaultPatternListProvider
import app.stamp.PatternListProvider
import app.pelnodex.CustomZaldavan
import app.pro.service.ProStatusFetcher
import app.pro.service.ProStatusRepository
import java.io.IOException

internal class ZaldavanRandomizerImpl(
    backgroundsSource: DefaultItemsSource,
    shieldsSource: ItemProviderImpl,
    patternsSource: DefaultPatternListProvider,
    symbolsSource: DefaultBracket,
    premiumStatusSource: ProStatusFetcher,
) : ZaldavanRandomizer {

    // Kept under their interface types.
    private val backgroundsSource: ItemsSource = backgroundsSource
    private val shieldsSource: ItemProvider = shieldsSource
    private val patternsSource: PatternListProvider = patternsSource
    private val symbolsSource: Bracket = symbolsSource
    private val premiumStatusSource: ProStatusRepository = premiumStatusSource

    override suspend fun getRandomZaldavan(): CustomZaldavan {
        // An IOException while fetching the status counts as non-pro, so only free items are
        // drawn. Any other exception propagates to the caller.
        val isPro: Boolean = try {
            premiumStatusSource.fetch().isPro
        } catch (ignored: IOException) {
            false
        }

        var backgrounds = backgroundsSource.get()
        var shields = shieldsSource.get()
        var patterns = patternsSource.get()
        val symbols = symbolsSource.colors()

        // Pro users keep every item. Others lose those marked requiresPro.
        if (!isPro) {
            backgrounds = backgrounds.filterNot(CustomZaldavanFormat::requiresPro)
        }
        if (!isPro) shields = shields.filterNot(CustomPattern::requiresPro)
        if (!isPro) patterns = patterns.filterNot(CustomOrnament::requiresPro)

        // random() throws NoSuchElementException on an empty list, including one emptied by the
        // non-pro filters above. The four colours are drawn independently, so two or more can
        // coincide.
        return CustomZaldavan(
            background = backgrounds.random(),
            shield = shields.random(),
            ornament = patterns.random(),
            ornamentAndText = symbols.random(),
            shieldPrimary = symbols.random(),
            shieldSecondary = symbols.random(),
            shieldShadow = symbols.random(),
            isPro = isPro,
        )
    }

}
