/*
 * Reports the current connection as a short string. It returns null when connectivity can't be
 * read and "offline" when not connected. Otherwise it gives ethernet or wifi, and falls back to a
 * cellular generation taken from the telephony network type. API 23 and later read transports from
 * `NetworkCapabilities`; older versions use the legacy network type.
 */
package com.selvoro.video.player.internal

import android.annotation.TargetApi
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_ETHERNET
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS

internal class ConnectionTypeProvider(private val context: Context) {

	private val twoGNetworkTypes = listOf(
		NETWORK_TYPE_GPRS,
		NETWORK_TYPE_EDGE,
		NETWORK_TYPE_CDMA,
		NETWORK_TYPE_1xRTT,
		NETWORK_TYPE_IDEN,
	)

	private val threeGNetworkTypes = listOf(
		NETWORK_TYPE_UMTS,
		NETWORK_TYPE_EVDO_0,
		NETWORK_TYPE_EVDO_A,
		NETWORK_TYPE_HSDPA,
		NETWORK_TYPE_HSUPA,
		NETWORK_TYPE_HSPA,
		NETWORK_TYPE_EVDO_B,
		NETWORK_TYPE_EHRPD,
		NETWORK_TYPE_HSPAP,
	)

	/**
	 * Looked up once and cached. `as?` yields null if the service is missing or has another type.
	 */
	private val connectivityManager: ConnectivityManager? by lazy {
		context.getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
	}

	/**
	 * Unlike the cached manager, this is fetched again on every access. Only the legacy path reads
	 * it.
	 */
	private val connectivityService
		get() = context.getSystemService(CONNECTIVITY_SERVICE)

	/**
	 * The `else` branch covers a null result from `isNetworkConnected`, so an unknown state gives
	 * null rather than "offline".
	 */
	fun getConnectionType(): String? {
		return when (isNetworkConnected()) {
			true -> resolveConnectionType()
			false -> RESULT_OFFLINE
			else -> null
		}
	}

	/**
	 * Returns null instead of false when there is no manager or no active network info, which
	 * keeps "unknown" apart from "offline".
	 */
	fun isNetworkConnected(): Boolean? {
		val connectivityManager = this.connectivityManager ?: return null

		val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return null

		return activeNetworkInfo.isConnected
	}

	private fun resolveConnectionType(): String {
		val networkCapabilitiesSupported = isNetworkCapabilitiesSupported()

		return when {
			networkCapabilitiesSupported -> getModernConnectionType()
			else -> getLegacyConnectionType()
		}
	}

	/**
	 * `M` is API 23, the level at which `activeNetwork` and `getNetworkCapabilities` are used
	 * here.
	 */
	private fun isNetworkCapabilitiesSupported() =
		Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

	@TargetApi(Build.VERSION_CODES.M)
	private fun getModernConnectionType(): String {
		// Null capabilities, for example with no active network, give "unknown".
		val connection = connectivityManager?.getNetworkCapabilities(connectivityManager?.activeNetwork)
			?: return RESULT_UNKNOWN

		return when {
			// Ethernet is checked before wifi, so a network reporting both transports counts as
			// "ethernet".
			connection.hasTransport(TRANSPORT_ETHERNET) -> RESULT_ETHERNET
			connection.hasTransport(TRANSPORT_WIFI) -> RESULT_WIFI
			else -> getCellularType()
		}
	}

	private fun getLegacyConnectionType(): String {
		val connection = connectivityService as? ConnectivityManager ?: return RESULT_UNKNOWN

		return when (connection.activeNetworkInfo?.type) {
			TYPE_ETHERNET -> RESULT_ETHERNET
			TYPE_WIFI -> RESULT_WIFI
			else -> getCellularType()
		}
	}

	private fun getCellularType(): String {
		// Types in neither list and not LTE, such as 5G, map to "unknown".
		val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return RESULT_UNKNOWN

		return when {
			telephony.networkType in twoGNetworkTypes -> RESULT_2G
			telephony.networkType in threeGNetworkTypes -> RESULT_3G
			telephony.networkType == NETWORK_TYPE_LTE -> RESULT_4G
			else -> RESULT_UNKNOWN
		}
	}

	private companion object {
		const val RESULT_OFFLINE = "offline"
		const val RESULT_UNKNOWN = "unknown"
		const val RESULT_ETHERNET = "ethernet"
		const val RESULT_WIFI = "wifi"
		const val RESULT_2G = "2g"
		const val RESULT_3G = "3g"
		const val RESULT_4G = "4g"
	}
}
