/*
 * Holds the standard 24-colour palette behind the Section interface, each with an uppercase hex
 * code and a Portuguese description. It matches ColorPaletteWithWhite except that id 3 is light
 * grey "CCCCCC", so no white is offered.
 */
package app.club.color

import bracket.Section
import colors.CustomColor

object DefaultColorPalette : Section {
    private val colors = listOf(
        CustomColor(1, "000000", "Preto"),
        CustomColor(2, "808080", "Cinza"),
        CustomColor(3, "CCCCCC", "Cinza Claro"),
        CustomColor(4, "FCE37E", "Amarelo claro"),
        CustomColor(5, "FFCB00", "Amarelo"),
        CustomColor(6, "997A00", "Amarelo Escuro"),
        CustomColor(7, "0A6634", "Verde escuro"),
        CustomColor(8, "00CC5C", "Verde"),
        CustomColor(9, "19FF81", "Verde Claro"),
        CustomColor(10, "FFAB66", "Laranja claro"),
        CustomColor(11, "FF7400", "Laranja"),
        CustomColor(12, "A64B00", "Laranja Escuro"),
        CustomColor(13, "248076", "Turquesa escuro"),
        CustomColor(14, "00CCB8", "Turquesa"),
        CustomColor(15, "47FFED", "Turquesa Claro"),
        CustomColor(16, "FF6B66", "Vermelho Claro"),
        CustomColor(17, "FF241D", "Vermelho"),
        CustomColor(18, "BF1D17", "Vermelho Escuro"),
        CustomColor(19, "063780", "Azul escuro"),
        CustomColor(20, "0066FF", "Azul"),
        CustomColor(21, "00B9FF", "Azul Claro"),
        CustomColor(22, "E65CE6", "Roxo Claro"),
        CustomColor(23, "80007F", "Roxo"),
        CustomColor(24, "4D004D", "Roxo Escuro"),
    )

    override fun getEntries(): List<CustomColor> = colors

    /**
     * Lookup ignores letter case of the argument. A code that matches nothing, including one in
     * white "FFFFFF", falls back to black.
     */
    override fun getEntry(code: String): CustomColor = colors.find { it.code == code.uppercase() } ?: colors.first()
}
