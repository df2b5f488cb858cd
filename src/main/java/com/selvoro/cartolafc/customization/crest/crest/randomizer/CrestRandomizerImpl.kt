/*
 * Picks one shape, one pattern and one ornament at random from their providers, plus four
 * independent draws from the lower palette list, and packs them into a CustomCrest with the user's
 * Pro flag. The Pro flag is fetched first because it decides whether Pro-only entries stay in each
 * pool.
 */
package com.selvoro.cartolafc.customization.crest.crest.randomizer

import bracket.Bracket
import bracket.BracketPair
import com.selvoro.cartolafc.customization.crest.CustomCrest
import app.formats.provider.FormatProvider
import app.formats.provider.FormatProviderAdapter
import items.ItemProvider
import app.items.ItemProviderImpl
import app.pro.service.ProStatusFetcher
import app.pro.service.ProStatusRepository
import app.stamp.PatternListProvider
import java.io.IOException

/**
 * Builds a random [CustomCrest]; items that require Pro are left out unless the user is Pro.
 */
class CrestRandomizerImpl(
    shapes: FormatProviderAdapter,
    patterns: PatternListProvider,
    ornaments: ItemProviderImpl,
    palettes: BracketPair,
    subscription: ProStatusRepository
) : CrestRandomizer {

    /**
     * Constructor arguments arrive as concrete types and are kept under their interface types;
     * randomize only uses those interfaces.
     */
    private val shapes: FormatProvider = shapes
    private val patterns: app.stamp.ItemProvider = patterns
    private val ornaments: ItemProvider = ornaments
    private val palettes: Bracket = palettes
    private val subscription: ProStatusFetcher = subscription

    override suspend fun randomize(): CustomCrest {
        val isPro = try {
            subscription.fetch().isPro
        } catch (e: IOException) {
            // A network failure counts as not Pro, so the crest is built from free items only and
            // carries false; other exceptions propagate.
            false
        }
        val shapes = shapes.get()
        val patterns = patterns.get()
        val ornaments = ornaments.get()
        val palette = palettes.lower
        // If filtering leaves a pool empty, random() throws NoSuchElementException.
        val shape = if (isPro) shapes else shapes.filter { !it.requiresPro }
        val randomShape = shape.random()
        val selectablePatterns = if (isPro) patterns else patterns.filter { !it.requiresPro }
        val randomPattern = selectablePatterns.random()
        val selectableOrnaments = if (isPro) ornaments else ornaments.filter { !it.requiresPro }
        val randomOrnament = selectableOrnaments.random()
        // The four palette draws are independent, so two or more of them can be the same entry.
        return CustomCrest(
            randomShape,
            randomOrnament,
            randomPattern,
            palette.random(),
            palette.random(),
            palette.random(),
            palette.random(),
            isPro
        )
    }
}
