/*
 * Holds one report read from JSON and lets it be passed between Android components as a
 * Parcelable. Jackson maps the annotated JSON keys onto the nine constructor fields and skips keys
 * it does not know. Three more mutable fields sit in the class body, so the data-class equals,
 * hashCode, copy and toString ignore them. writeToParcel still writes them after the nine strings,
 * and the Parcel constructor reads them back in that same order.
 */
package br.com.ralratro.cartolafc.model.entities

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReportVO(
	@JsonProperty("titulo")
    val title: String? = null,
	@JsonProperty("mensagem")
    val description: String? = null,
	@JsonProperty("cor")
    val color: String? = null,
	@JsonProperty("image")
    val imageUrl: String? = null,
	@JsonProperty("texto_link")
    val linkText: String? = null,
	@JsonProperty("url_link")
    val linkUrl: String? = null,
	@JsonProperty("deep_link")
    var deepLink: String? = null,
	@JsonProperty("tipo_aviso")
    val type: String? = null,
	@JsonProperty("tipo_segmentacao")
    val segmentationType: String? = null,
) : Parcelable {

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
		 * up by that name to rebuild instances.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<ReportVO> = object : Parcelable.Creator<ReportVO> {
			override fun createFromParcel(source: Parcel): ReportVO {
				return ReportVO(source)
			}

			override fun newArray(size: Int): Array<ReportVO?> {
				return arrayOfNulls(size)
			}
		}
        const val REPORT_TYPE_RAFFLE = "sorteio"
        const val REPORT_TYPE_ENDGAME = "final_temporada"
        const val REPORT_TYPE_BECOME_PRO = "divulgacoes_pro"
		const val REPORT_TYPE_WARN = "aviso_mercado"
		const val REPORT_TYPE_PENDING_PAYMENT = "pagamento_pendente"
		const val REPORT_TYPE_HIGHLIGHT_LEAGUE = "anuncios_ligas"
		const val REPORT_TYPE_SURVEY = "pesquisa"
		const val SEGMENTATION_FREE = "free"
		const val SEGMENTATION_PRO = "pro"
		const val SEGMENTATION_ALL = "all"
	}
	var formattedColor: Int? = null
	var formattedReportType: Int = 1010
	var luckyNumber: String? = null

	/**
	 * Reads the nine strings in the exact order writeToParcel writes them and passes them by
	 * position to title through segmentationType. A change to either side must be mirrored on the
	 * other, or values shift into the wrong fields.
	 */
	constructor(source: Parcel) : this(
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString()
	) {
		// readValue pairs with writeValue so that a null formattedColor survives the round trip,
		// which readInt could not do.
		formattedColor = source.readValue(Int::class.java.classLoader) as? Int
		formattedReportType = source.readInt()
		luckyNumber = source.readString()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		dest.writeString(description)
		dest.writeString(color)
		dest.writeString(imageUrl)
		dest.writeString(linkText)
		dest.writeString(linkUrl)
		dest.writeString(deepLink)
		dest.writeString(type)
		dest.writeString(segmentationType)
		dest.writeValue(formattedColor)
		dest.writeInt(formattedReportType)
		dest.writeString(luckyNumber)
	}

}
