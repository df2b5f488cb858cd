/*
 * Club data: id, crest image URL, full name and abbreviated name.
 */
package tornezo.model

data class Club(val id: Int, val crestUrl: String, val name: String, val nameAbbreviation: String)
