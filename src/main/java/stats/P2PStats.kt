/*
 * Holds one peer-to-peer provider's traffic, error, bandwidth, ping and peer counters as Gson maps
 * them from JSON. It can report whether any traffic was recorded and produce the difference from
 * an earlier snapshot.
 */
package stats

import com.google.gson.annotations.SerializedName

/**
 * Name, downloadBytes and uploadBytes are private constructor properties and are exposed only
 * through the explicit getters below.
 */
data class P2PStats(
	@SerializedName("name") private val name: String,
	@SerializedName("provider") val provider: String,
	@SerializedName("downloaded_bytes") private val downloadBytes: Long,
	@SerializedName("downloaded_chunks") val downloadChunks: Int,
	@SerializedName("time") val downloadTime: Long,
	@SerializedName("uploaded_bytes") private val uploadBytes: Long,
	@SerializedName("uploaded_chunks") val uploadChunks: Int,
	@SerializedName("uploaded_time") val uploadTime: Long,
	@SerializedName("errors") val errors: Int,
	@SerializedName("missed_downloaded_chunks") val missedChunks: Int,
	@SerializedName("timeout_errors") val timeoutErrors: Int,
	@SerializedName("other_errors") val otherErrors: Int,
	@SerializedName("max_bandwidth") val maxBandwidth: Long,
	@SerializedName("min_bandwidth") val minBandwidth: Long,
	@SerializedName("banned") val banned: Int,
	@SerializedName("unbanned") val unbanned: Int,
	@SerializedName("avg_ping_time") val avgPingTime: Long,
	@SerializedName("min_ping_time") val minPingTime: Long,
	@SerializedName("max_ping_time") val maxPingTime: Long,
	@SerializedName("is_banned") val isBanned: Boolean,
	@SerializedName("is_active") val isActive: Boolean,
	@SerializedName("active_peers") val activePeers: Int,
	@SerializedName("peers") val totalPeers: Int,
	@SerializedName("late_uploaded_chunks") val discardedUploadedSegment: Int,
	@SerializedName("late_uploaded_bytes") val discardedUploadedBytes: Long,
	@SerializedName("late_downloaded_bytes") val discardedDownloadedBytes: Long,
) {
	// Returns true when any of the six download or upload counters is positive. Errors, bans,
	// pings and peer counts are not considered.
	fun hasTraffic(): Boolean =
		downloadBytes > 0 || downloadChunks > 0 || downloadTime > 0 ||
			uploadBytes > 0 || uploadChunks > 0 || uploadTime > 0

	fun getDownloadBytes() = downloadBytes

	fun getName() = name

	fun getUploadBytes() = uploadBytes

	// Builds a delta against another snapshot. Cumulative counters are subtracted, while name,
	// provider, bandwidth, ping times, flags and peer counts are copied from this instance. For
	// example, downloadBytes of 5000 minus 3000 gives 2000. The names are not compared, and the
	// result is not clamped, so a larger other gives negative counts.
	fun subtract(other: P2PStats?): P2PStats {
		if (other == null) {
			// A null other returns this same instance unchanged, not a copy.
			return this
		}
		return P2PStats(
			name = name,
			provider = provider,
			downloadBytes = downloadBytes - other.downloadBytes,
			downloadChunks = downloadChunks - other.downloadChunks,
			downloadTime = downloadTime - other.downloadTime,
			uploadBytes = uploadBytes - other.uploadBytes,
			uploadChunks = uploadChunks - other.uploadChunks,
			uploadTime = uploadTime - other.uploadTime,
			errors = errors - other.errors,
			missedChunks = missedChunks - other.missedChunks,
			timeoutErrors = timeoutErrors - other.timeoutErrors,
			otherErrors = otherErrors - other.otherErrors,
			maxBandwidth = maxBandwidth,
			minBandwidth = minBandwidth,
			banned = banned - other.banned,
			unbanned = unbanned - other.unbanned,
			avgPingTime = avgPingTime,
			minPingTime = minPingTime,
			maxPingTime = maxPingTime,
			isBanned = isBanned,
			isActive = isActive,
			activePeers = activePeers,
			totalPeers = totalPeers,
			discardedUploadedSegment = discardedUploadedSegment - other.discardedUploadedSegment,
			discardedUploadedBytes = discardedUploadedBytes - other.discardedUploadedBytes,
			discardedDownloadedBytes = discardedDownloadedBytes - other.discardedDownloadedBytes
		)
	}
}
