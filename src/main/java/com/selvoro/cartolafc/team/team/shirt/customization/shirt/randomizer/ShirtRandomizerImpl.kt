/*
 * Builds a random CustomShirt from options loaded through the injected fetchers and repositories.
 * It reads Pro status first, loads collars, patterns and colors, removes Pro-only collars and
 * patterns for non-Pro users, then picks each part at random.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt.randomizer

import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsRepository
import com.selvoro.cartolafc.customization.pattern.fetch.PatternsFetcher
import com.selvoro.cartolafc.team.team.pro.ProUserRepository
import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar
import com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch.CollarFetcher
import com.selvoro.cartolafc.team.team.shirt.customization.shirt.CustomShirt

internal class ShirtRandomizerImpl(
    private val collarFetcher: CollarFetcher,
    private val patternsFetcher: PatternsFetcher,
    private val colorsRepository: ColorsRepository,
    private val proUserRepository: ProUserRepository
) :
    ShirtRandomizer {
    override suspend fun getRandomShirt(): CustomShirt {
        // A null Pro status counts as not Pro, so only free collars and patterns can be picked.
        val isPro = proUserRepository.isPro() ?: false

        val collars = collarFetcher.get()
        val patterns = patternsFetcher.get()
        val colors = colorsRepository.getColors()

        // random() throws NoSuchElementException on an empty list, for example when every collar
        // requires Pro and the user is not Pro.
        val collar = fillterCollars(isPro, collars).random()
        val pattern = filterpatterns(isPro, patterns).random()
        // Colors are not filtered by Pro status and are drawn independently, so two or all three
        // colors can be the same.
        val backgroundColor = colors.random()
        val primaryColor = colors.random()
        val secondaryColor = colors.random()

        return CustomShirt(
            collar = collar,
            customPattern = pattern,
            backgroundColor = backgroundColor,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            isPro = isPro
        )
    }

    /**
     * Pro users keep the full list; others keep only items whose requiresPro is false, and
     * fillterCollars applies the same rule.
     */
    private fun filterpatterns(
        isPro: Boolean,
        patterns: List<CustomPattern>
    ) = if (isPro) patterns else patterns.filterNot { it.requiresPro }

    private fun fillterCollars(
        isPro: Boolean,
        collars: List<Collar>
    ) = if (isPro) collars else collars.filterNot { it.requiresPro }

}
