/*
 * Holds CDN loader statistics that Gson fills from JSON. Equality, hashing and the string form are
 * value-based over all three fields.
 */
package stats

import com.google.gson.annotations.SerializedName

class CdnLoaderStats {
	/**
	 * The private setters keep the properties read-only to other code, while Gson still writes the
	 * fields by reflection.
	 */
	@SerializedName("responseUUID")
	var responseUUID: String? = null
		private set

	@SerializedName("totalDownloadedBytes")
	var totalDownloadedBytes: Long? = null
		private set

	@SerializedName("cdns")
	var cdns: List<Cdn>? = null
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CdnLoaderStats) return false
		if (responseUUID != other.responseUUID) return false
		if (totalDownloadedBytes != other.totalDownloadedBytes) return false
		if (cdns != other.cdns) return false

		return true
	}

	override fun hashCode(): Int {
		// A null field hashes as 0, so two instances with the same nulls stay equal and hash
		// alike.
		var result = responseUUID?.hashCode() ?: 0
		result = 31 * result + (totalDownloadedBytes?.hashCode() ?: 0)
		result = 31 * result + (cdns?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"CdnLoaderStats(responseUUID=$responseUUID, " +
			"totalDownloadedBytes=$totalDownloadedBytes, cdns=$cdns)"
}
