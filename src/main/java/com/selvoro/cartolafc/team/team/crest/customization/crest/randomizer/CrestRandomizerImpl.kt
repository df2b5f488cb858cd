/*
 * Builds a random crest. It reads whether the user is pro, then fetches the formats, patterns and
 * ornaments. For a non-pro user it drops the entries that require pro. It then picks one format,
 * one pattern and one ornament, plus four colors from the default colors. The pro flag is read
 * first because every filter and the returned crest depend on it.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.randomizer

import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsFetcher
import com.selvoro.cartolafc.customization.format.CustomFormat
import com.selvoro.cartolafc.customization.format.fetch.FormatsFetcher
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.ornament.fetch.OrnamentFetcher
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.customization.pattern.fetch.PatternsFetcher
import com.selvoro.cartolafc.team.team.crest.customization.crest.CustomCrest
import com.selvoro.cartolafc.team.team.pro.ProUserRepository

class CrestRandomizerImpl internal constructor(
    private val formatsFetcher: FormatsFetcher,
    private val patternsFetcher: PatternsFetcher,
    private val ornamentFetcher: OrnamentFetcher,
    private val colorFetcher: ColorsFetcher,
    private val proUserRepository: ProUserRepository
) : CrestRandomizer {

    override suspend fun getRandomCrest(): CustomCrest {
        // A null answer from the repository is treated as not pro.
        val isPro = proUserRepository.isPro() ?: false

        val formats = formatsFetcher.get().filterFormats(isPro)
        val patterns = patternsFetcher.get().filterPatterns(isPro)
        val ornaments = ornamentFetcher.get().filterOrnaments(isPro)
        val colors = colorFetcher.getDefault()

        // Each of the four colors is drawn separately, so they can repeat. random() throws
        // NoSuchElementException if a list is empty, for example when every fetched pattern
        // requires pro and the user is not pro.
        return CustomCrest(
            customFormat = formats.random(),
            customOrnament = ornaments.random(),
            customPattern = patterns.random(),
            primaryColor = colors.random(),
            secondaryColor = colors.random(),
            backgroundColor = colors.random(),
            borderColor = colors.random(),
            isPro = isPro
        )
    }

    /**
     * Pro users keep the whole list, while others keep only entries whose requiresPro is false.
     * The two filters below follow the same rule.
     */
    private fun List<CustomFormat>.filterFormats(isPro: Boolean) =
        if (!isPro) this.filter { !it.requiresPro } else this

    private fun List<CustomPattern>.filterPatterns(isPro: Boolean) =
        if (!isPro) this.filter { !it.requiresPro } else this

    private fun List<CustomOrnament>.filterOrnaments(isPro: Boolean) =
        if (!isPro) this.filter { !it.requiresPro } else this
}
