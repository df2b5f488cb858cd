/*
 * Holds what the screen shows for a team crest (format, ornament, pattern, four colors and a pro
 * flag) and a Builder that turns customization domain objects into it. Each Builder setter
 * converts its domain object into a view model right away. The format is stored raw and only
 * converted in build(), so isPro can be set before or after setFormat and still decide whether the
 * pro locker shows. Every setter except isPro must run before build(), because reading an unset
 * lateinit field throws UninitializedPropertyAccessException. Format and isPro are fixed after
 * building, while the other parts are var and can be swapped.
 */
package com.selvoro.cartolafc.team.team.crest.customization.crest.presenter

import com.selvoro.cartolafc.customization.color.CustomColor
import com.selvoro.cartolafc.customization.format.CustomFormat
import com.selvoro.cartolafc.customization.ornament.CustomOrnament
import com.selvoro.cartolafc.customization.pattern.CustomPattern

data class CrestViewModel(
    val format: FormatViewModel,
    var ornament: OrnamentViewModel,
    var pattern: PatternViewModel,
    var backgroundColor: ColorViewModel,
    var primaryColor: ColorViewModel,
    var secondaryColor: ColorViewModel,
    var borderColor: ColorViewModel,
    val isPro: Boolean
) {

    class Builder {
        private lateinit var ornament: OrnamentViewModel
        private lateinit var pattern: PatternViewModel
        private lateinit var customFormat: CustomFormat
        private lateinit var backgroundColor: ColorViewModel
        private lateinit var primaryColor: ColorViewModel
        private lateinit var secondaryColor: ColorViewModel
        private lateinit var borderColor: ColorViewModel
        /**
         * Defaults to false, so if isPro() is never called, any format with requiresPro set shows
         * the locker.
         */
        private var isPro: Boolean = false

        fun setOrnament(customOrnament: CustomOrnament): Builder {
            this.ornament = OrnamentViewModel(customOrnament.id, customOrnament.svg, customOrnament.accessibilityDescription)
            return this
        }

        fun setPattern(customPattern: CustomPattern): Builder {
            this.pattern = PatternViewModel(customPattern.id, customPattern.svg, customPattern.accessibilityDescription)
            return this
        }

        /**
         * Kept as the domain object rather than a view model, because its locker flag depends on
         * isPro, which may not be set yet.
         */
        fun setFormat(customFormat: CustomFormat): Builder {
            this.customFormat = customFormat
            return this
        }

        fun setBackgroundColor(color: CustomColor): Builder {
            // The stored color code gets a "#" prefix, so a code of "1A2B3C" becomes "#1A2B3C".
            // The three other color setters do the same.
            this.backgroundColor = ColorViewModel(color.id, "#${color.code}", color.accessibilityDescription)
            return this
        }

        fun setBorderColor(color: CustomColor): Builder {
            this.borderColor = ColorViewModel(color.id, "#${color.code}", color.accessibilityDescription)
            return this
        }

        fun setPrimaryColor(color: CustomColor): Builder {
            this.primaryColor = ColorViewModel(color.id, "#${color.code}", color.accessibilityDescription)
            return this
        }

        fun setSecondaryColor(color: CustomColor): Builder {
            this.secondaryColor = ColorViewModel(color.id, "#${color.code}", color.accessibilityDescription)
            return this
        }

        fun isPro(isPro: Boolean): Builder {
            this.isPro = isPro
            return this
        }

        /**
         * Can be called more than once. Each call returns a new CrestViewModel, but the component
         * view models are the same instances the setters created.
         */
        fun build(): CrestViewModel {
            val format = buildFormat(this.customFormat, this.isPro)
            return CrestViewModel(
                format = format,
                ornament = this.ornament,
                pattern = this.pattern,
                backgroundColor = this.backgroundColor,
                primaryColor = this.primaryColor,
                secondaryColor = this.secondaryColor,
                borderColor = this.borderColor,
                isPro = this.isPro
            )
        }

        private fun buildFormat(customFormat: CustomFormat, isPro: Boolean): FormatViewModel {
            return FormatViewModel(
                id = customFormat.id,
                svg = customFormat.svg,
                shouldShowProLocker = if (isPro) false else customFormat.requiresPro,
                contentDescription = customFormat.accessibilityDescription
            )
        }
    }
}
