/*
 * Holds the default palette as a singleton list of 24 colors, which ColorController's Builder
 * wires in as the fetcher's default source. The list has three neutrals followed by seven hues,
 * each in three shades, and each entry's id equals its one-based position. getColors returns the
 * whole list, and getColorCode looks up one entry by code.
 */
package com.selvoro.cartolafc.customization.color.colorselector.fetch.repository

import com.selvoro.cartolafc.customization.color.CustomColor
import com.selvoro.cartolafc.customization.color.colorselector.fetch.ColorsRepository
import java.util.Locale

internal object ColorsRepositoryImpl : ColorsRepository {

    /**
     * Id 3 is FFFFFF here, the only entry that differs from the border palette, so an id alone
     * does not name the same color in both palettes. Codes are stored uppercase without a leading
     * #, and the lookup depends on that.
     */
    private val colors: List<CustomColor> = listOf(
        CustomColor(
            id = 1,
            code = "000000",
            accessibilityDescription = "Preto"
        ),
        CustomColor(
            id = 2,
            code = "808080",
            accessibilityDescription = "Cinza"
        ),
        CustomColor(
            id = 3,
            code = "FFFFFF",
            accessibilityDescription = "Branco"
        ),
        CustomColor(
            id = 4,
            code = "FCE37E",
            accessibilityDescription = "Amarelo claro"
        ),
        CustomColor(id = 5, code = "FFCB00", accessibilityDescription = "Amarelo"),
        CustomColor(
            id = 6,
            code = "997A00",
            accessibilityDescription = "Amarelo Escuro"
        ),
        CustomColor(
            id = 7,
            code = "0A6634",
            accessibilityDescription = "Verde escuro"
        ),
        CustomColor(id = 8, code = "00CC5C", accessibilityDescription = "Verde"),
        CustomColor(
            id = 9,
            code = "19FF81",
            accessibilityDescription = "Verde Claro"
        ),
        CustomColor(
            id = 10,
            code = "FFAB66",
            accessibilityDescription = "Laranja claro"
        ),
        CustomColor(id = 11, code = "FF7400", accessibilityDescription = "Laranja"),
        CustomColor(
            id = 12,
            code = "A64B00",
            accessibilityDescription = "Laranja Escuro"
        ),
        CustomColor(
            id = 13,
            code = "248076",
            accessibilityDescription = "Turquesa escuro"
        ),
        CustomColor(id = 14, code = "00CCB8", accessibilityDescription = "Turquesa"),
        CustomColor(
            id = 15,
            code = "47FFED",
            accessibilityDescription = "Turquesa Claro"
        ),
        CustomColor(
            id = 16,
            code = "FF6B66",
            accessibilityDescription = "Vermelho Claro"
        ),
        CustomColor(id = 17, code = "FF241D", accessibilityDescription = "Vermelho"),
        CustomColor(
            id = 18,
            code = "BF1D17",
            accessibilityDescription = "Vermelho Escuro"
        ),
        CustomColor(
            id = 19,
            code = "063780",
            accessibilityDescription = "Azul escuro"
        ),
        CustomColor(id = 20, code = "0066FF", accessibilityDescription = "Azul"),
        CustomColor(
            id = 21,
            code = "00B9FF",
            accessibilityDescription = "Azul Claro"
        ),
        CustomColor(
            id = 22,
            code = "E65CE6",
            accessibilityDescription = "Roxo Claro"
        ),
        CustomColor(id = 23, code = "80007F", accessibilityDescription = "Roxo"),
        CustomColor(
            id = 24,
            code = "4D004D",
            accessibilityDescription = "Roxo Escuro"
        )
    )

    /**
     * Every call returns the one shared list, so a presenter receives the entries in this
     * declaration order.
     */
    override fun getColors(): List<CustomColor> = colors

    /**
     * With input "ffffff", the argument becomes "FFFFFF" and the third entry is returned. An
     * unknown code such as "123456" makes first throw NoSuchElementException rather than return
     * null, so a caller that needs a fallback must catch it or search getColors itself.
     */
    override fun getColorCode(code: String): CustomColor = colors.first {
        it.code == code.uppercase(Locale.getDefault())
    }
}
