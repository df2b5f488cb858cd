package app.tornezo

/**
 * The generated equals and hashCode still compare all four fields, including crestUrl.
 */
data class Club2(
    val id: Int,
    val crestUrl: String,
    val name: String,
    val nameAbbreviation: String
) {
    // Text form uses the name "Club".
    override fun toString(): String =
        "Club(id=$id, crestUrl=$crestUrl, name=$name, nameAbbreviation=$nameAbbreviation)"
}
