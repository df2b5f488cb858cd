/*
 * Wraps the highlight array Gson reads from the key destaques, which stays null when the key is
 * missing.
 */
package express.highlight

import com.google.gson.annotations.SerializedName

data class ExpressHighlightList(
    @SerializedName("destaques")
    val highlights: List<ExpressHighlight>? = null
) {
    override fun toString() = "ExpressHighLightListModel(highlightList=$highlights)"
}
