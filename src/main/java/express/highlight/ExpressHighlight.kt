/*
 * Maps one highlight from JSON through Gson, reading Portuguese keys into nullable fields that
 * stay null when a key is absent.
 */
package express.highlight

import com.google.gson.annotations.SerializedName

data class ExpressHighlight(
    @SerializedName("titulo")
    val title: String? = null,

    @SerializedName("label_botao")
    val buttonLabel: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("valor")
    val value: Int? = null,

    @SerializedName("nome_campeonato")
    val nameLabel: String? = null
) {
    override fun toString(): String {
        // The text uses a different type name than this class's own.
        return "ExpressHighLightModel(title=$title, buttonLabel=$buttonLabel, url=$url, value=$value, nameLabel=$nameLabel)"
    }
}
