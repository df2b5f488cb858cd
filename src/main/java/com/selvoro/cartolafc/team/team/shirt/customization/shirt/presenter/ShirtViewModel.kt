/*
 * Holds one shirt's display state, whose pattern and colors are mutable so the presenter can edit
 * them in place, plus a builder that converts domain patterns, collars and colors into the crest
 * view model types. Color codes get a "#" prefix, and the collar's pro lock is cleared when the
 * shirt is pro.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt.presenter

import com.selvoro.cartolafc.customization.color.CustomColor
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.team.team.crest.customization.crest.presenter.ColorViewModel
import com.selvoro.cartolafc.team.team.crest.customization.crest.presenter.FormatViewModel
import com.selvoro.cartolafc.team.team.crest.customization.crest.presenter.PatternViewModel
import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar

data class ShirtViewModel(
    val format: FormatViewModel,
    var pattern: PatternViewModel,
    var backgroundColor: ColorViewModel,
    var primaryColor: ColorViewModel,
    var secondaryColor: ColorViewModel,
    val isPro: Boolean
) {

    /**
     * Every setter except isPro must be called before build; an unset lateinit field makes build
     * throw UninitializedPropertyAccessException, while isPro defaults to false.
     */
    class Builder {
        private lateinit var pattern: PatternViewModel
        /**
         * Kept as the raw collar because its lock depends on isPro, which may be set after
         * setFormat, so the conversion waits until build.
         */
        private lateinit var collar: Collar
        private lateinit var backgroundColor: ColorViewModel
        private lateinit var primaryColor: ColorViewModel
        private lateinit var secondaryColor: ColorViewModel
        private var isPro: Boolean = false

        fun setPattern(customPattern: CustomPattern): Builder {
            pattern = PatternViewModel(
                customPattern.id,
                customPattern.svg,
                customPattern.accessibilityDescription
            )
            return this
        }

        fun setFormat(collar: Collar): Builder {
            this.collar = collar
            return this
        }

        fun setBackgroundColor(color: CustomColor): Builder {
            // The code is prefixed, e.g. a code of "FF0000" becomes "#FF0000"; the primary and
            // secondary setters do the same.
            backgroundColor = ColorViewModel(
                color.id,
                "#" + color.code,
                color.accessibilityDescription
            )
            return this
        }

        fun setPrimaryColor(color: CustomColor): Builder {
            primaryColor = ColorViewModel(
                color.id,
                "#" + color.code,
                color.accessibilityDescription
            )
            return this
        }

        fun setSecondaryColor(color: CustomColor): Builder {
            secondaryColor = ColorViewModel(
                color.id,
                "#" + color.code,
                color.accessibilityDescription
            )
            return this
        }

        fun isPro(isPro: Boolean): Builder {
            this.isPro = isPro
            return this
        }

        fun build(): ShirtViewModel {
            val formatViewModel = buildFormat(collar, isPro)

            return ShirtViewModel(
                formatViewModel,
                pattern,
                backgroundColor,
                primaryColor,
                secondaryColor,
                isPro
            )
        }

        // Pro teams see every collar as unlocked
        private fun buildFormat(collar: Collar, isPro: Boolean) = FormatViewModel(
            id = collar.id,
            svg = collar.svg,
            shouldShowProLocker = if (isPro) false else collar.requiresPro,
            contentDescription = collar.contentDescription
        )
    }
}
