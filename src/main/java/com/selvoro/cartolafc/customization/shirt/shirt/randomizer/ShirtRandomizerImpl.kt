/*
 * Builds a random CustomShirt: it looks up Pro status, narrows the shirt and pattern lists to what
 * that status allows, picks one of each, and draws three colors from the palette held in patterns.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.randomizer

import bracket.Section
import app.club.color.ColorPaletteWithWhite
import app.model.items.DefaultItemListProvider
import app.model.items.ItemListProvider
import app.pro.service.ProStatusFetcher
import app.pro.service.ProStatusRepository
import app.shirt.CustomShirt
import app.stamp.ItemProvider
import app.stamp.PatternListProvider
import java.io.IOException

class ShirtRandomizerImpl(
    shirts: DefaultItemListProvider,
    colors: PatternListProvider,
    subscriptionRepository: ProStatusRepository
) : ShirtRandomizerSource {

    private val shirts: ItemListProvider = shirts
    private val colors: ItemProvider = colors
    private val patterns: Section = ColorPaletteWithWhite
    private val subscriptionChecker: ProStatusFetcher = subscriptionRepository

    override suspend fun randomizeShirt(): CustomShirt {
        // A failed subscription lookup is treated as non-Pro
        val isPro: Boolean = try {
            // Only IOException is caught; any other failure from fetch propagates to the caller.
            subscriptionChecker.fetch().isPro
        } catch (e: IOException) {
            false
        }

        // Items without requiresPro always pass; Pro-only items pass only when isPro is true.
        val shirtList = shirts.get().filter { !it.requiresPro || isPro }
        // random() throws NoSuchElementException when the filtered list is empty.
        val selectedShirt = shirtList.random()

        val colorsList = colors.get().filter { !it.requiresPro || isPro }
        val selectedPattern = colorsList.random()

        val allColors = patterns.entries
        // The three draws are independent, so two or all three colors can be the same.
        val primaryColor = allColors.random()
        val secondaryColor = allColors.random()
        val tertiaryColor = allColors.random()

        return CustomShirt(
            selectedShirt,
            selectedPattern,
            primaryColor,
            secondaryColor,
            tertiaryColor,
            isPro
        )
    }
}
