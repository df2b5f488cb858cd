/*
 * Holds a fixed palette of 24 colours, ids 1 to 24, each with an uppercase six-digit hex code
 * without a leading '#' and a Portuguese accessibility description. Callers list the whole palette
 * through getEntries or resolve one colour from a hex code through getEntry, both from the Section
 * interface. Unlike DefaultColorPalette, id 3 is pure white "FFFFFF" rather than light grey. All
 * other entries match that palette.
 */
package app.club.color

import bracket.Section
import colors.CustomColor

object ColorPaletteWithWhite : Section {
    /**
     * Order and ids are fixed here. The first entry also serves as the fallback for unknown codes.
     */
    private val colors = listOf(
        CustomColor(id = 1, code = "000000", accessibilityDescription = "Preto"),
        CustomColor(id = 2, code = "808080", accessibilityDescription = "Cinza"),
        CustomColor(id = 3, code = "FFFFFF", accessibilityDescription = "Branco"),
        CustomColor(id = 4, code = "FCE37E", accessibilityDescription = "Amarelo claro"),
        CustomColor(id = 5, code = "FFCB00", accessibilityDescription = "Amarelo"),
        CustomColor(id = 6, code = "997A00", accessibilityDescription = "Amarelo Escuro"),
        CustomColor(id = 7, code = "0A6634", accessibilityDescription = "Verde escuro"),
        CustomColor(id = 8, code = "00CC5C", accessibilityDescription = "Verde"),
        CustomColor(id = 9, code = "19FF81", accessibilityDescription = "Verde Claro"),
        CustomColor(id = 10, code = "FFAB66", accessibilityDescription = "Laranja claro"),
        CustomColor(id = 11, code = "FF7400", accessibilityDescription = "Laranja"),
        CustomColor(id = 12, code = "A64B00", accessibilityDescription = "Laranja Escuro"),
        CustomColor(id = 13, code = "248076", accessibilityDescription = "Turquesa escuro"),
        CustomColor(id = 14, code = "00CCB8", accessibilityDescription = "Turquesa"),
        CustomColor(id = 15, code = "47FFED", accessibilityDescription = "Turquesa Claro"),
        CustomColor(id = 16, code = "FF6B66", accessibilityDescription = "Vermelho Claro"),
        CustomColor(id = 17, code = "FF241D", accessibilityDescription = "Vermelho"),
        CustomColor(id = 18, code = "BF1D17", accessibilityDescription = "Vermelho Escuro"),
        CustomColor(id = 19, code = "063780", accessibilityDescription = "Azul escuro"),
        CustomColor(id = 20, code = "0066FF", accessibilityDescription = "Azul"),
        CustomColor(id = 21, code = "00B9FF", accessibilityDescription = "Azul Claro"),
        CustomColor(id = 22, code = "E65CE6", accessibilityDescription = "Roxo Claro"),
        CustomColor(id = 23, code = "80007F", accessibilityDescription = "Roxo"),
        CustomColor(id = 24, code = "4D004D", accessibilityDescription = "Roxo Escuro"),
    )

    override fun getEntries(): List<CustomColor> = colors

    /**
     * The argument is uppercased before comparing, so "ffffff" finds white. A code that matches
     * nothing, such as "123456" or a value with '#', returns the first entry, black "000000",
     * instead of null or an error.
     */
    override fun getEntry(code: String): CustomColor = colors.find { it.code == code.uppercase() } ?: colors.first()
}
