package app.club.color

import bracket.Section
import colors.CustomColor

/**
 * Same codes and values as DefaultColorPalette except code 3, which is white here instead of light
 * grey. Looking up "FFFFFF" in DefaultColorPalette falls back to its first entry.
 */
object ColorPaletteWithWhite : Section {
    /**
     * Values are stored uppercase. getEntry depends on that, since only its input is uppercased.
     */
    private val colors = listOf(
        CustomColor(code = 1, value = "000000", description = "Preto"),
        CustomColor(code = 2, value = "808080", description = "Cinza"),
        CustomColor(code = 3, value = "FFFFFF", description = "Branco"),
        CustomColor(code = 4, value = "FCE37E", description = "Amarelo claro"),
        CustomColor(code = 5, value = "FFCB00", description = "Amarelo"),
        CustomColor(code = 6, value = "997A00", description = "Amarelo Escuro"),
        CustomColor(code = 7, value = "0A6634", description = "Verde escuro"),
        CustomColor(code = 8, value = "00CC5C", description = "Verde"),
        CustomColor(code = 9, value = "19FF81", description = "Verde Claro"),
        CustomColor(code = 10, value = "FFAB66", description = "Laranja claro"),
        CustomColor(code = 11, value = "FF7400", description = "Laranja"),
        CustomColor(code = 12, value = "A64B00", description = "Laranja Escuro"),
        CustomColor(code = 13, value = "248076", description = "Turquesa escuro"),
        CustomColor(code = 14, value = "00CCB8", description = "Turquesa"),
        CustomColor(code = 15, value = "47FFED", description = "Turquesa Claro"),
        CustomColor(code = 16, value = "FF6B66", description = "Vermelho Claro"),
        CustomColor(code = 17, value = "FF241D", description = "Vermelho"),
        CustomColor(code = 18, value = "BF1D17", description = "Vermelho Escuro"),
        CustomColor(code = 19, value = "063780", description = "Azul escuro"),
        CustomColor(code = 20, value = "0066FF", description = "Azul"),
        CustomColor(code = 21, value = "00B9FF", description = "Azul Claro"),
        CustomColor(code = 22, value = "E65CE6", description = "Roxo Claro"),
        CustomColor(code = 23, value = "80007F", description = "Roxo"),
        CustomColor(code = 24, value = "4D004D", description = "Roxo Escuro"),
    )

    override val entries: List<CustomColor>
        get() = colors

    /**
     * Compares hex values, not codes: "ffffff" resolves to code 3, while unknown or "#"-prefixed
     * input yields the first entry, black.
     */
    override fun getEntry(code: String): CustomColor = colors.find { it.value == code.uppercase() } ?: colors.first()
}
