/*
 * Serves the LGPD banner data through the base class's networkBoundResource, passing it lambdas
 * that store, check, fetch and read that data. All state lives in one private SharedPreferences
 * file named from the package name plus a fixed suffix. That file holds the banner JSON, the
 * epoch-millisecond time it was saved, and a proceed-click date string that is read here but never
 * written. Network data comes from apiClient.fetchLgpd().
 */
package com.selvoro.nativesdk.data

import android.content.Context
import app.data.lgpd.LgpdDataSource
import app.lgpd.LgpdRepository
import com.selvoro.nativesdk.core.base.BaseRepository
import com.selvoro.nativesdk.data.entity.LGPDResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Calendar
import java.util.Date

class LGPDBannerRepositoryImpl internal constructor(
    val context: Context,
    val apiClient: LgpdRepository
): BaseRepository(), LgpdDataSource {

    override suspend fun fetchLgpdResponse(): LGPDResponse? {

        // saveCallResult writes the Gson JSON and the current time through two separate editors on
        // the same file, and apply() stores asynchronously, so the two writes are not committed as
        // one. loadFromDb returns null when no JSON is stored, since Gson yields null for a null
        // string.
        return networkBoundResource(
            saveCallResult = { lgpdBannerData ->

                val gson = Gson()
                val json = gson.toJson(lgpdBannerData)

                val currentTime: Long = Date().time

                val editor = context.getSharedPreferences(context.packageName +
                        "GLOBOCOM_NATIVE_LGPD", Context.MODE_PRIVATE).edit()
                editor.putString("GLOBOCOM_NATIVE_LGPD_DATA", json)
                editor.apply()

                val dateEditor = context.getSharedPreferences(context.packageName +
                        "GLOBOCOM_NATIVE_LGPD", Context.MODE_PRIVATE).edit()
                dateEditor.putLong("GLOBOCOM_NATIVE_LGPD_CACHE_DATE", currentTime)
                dateEditor.apply()

            },
            shouldFetch = {

                val cacheDateLong = context.getSharedPreferences(context.packageName +
                        "GLOBOCOM_NATIVE_LGPD", Context.MODE_PRIVATE)
                    .getLong("GLOBOCOM_NATIVE_LGPD_CACHE_DATE", Date().time)

                val lastRequestDateCalendar: Calendar
                val date = Date(cacheDateLong)
                val currentDate = Date()

                lastRequestDateCalendar = Calendar.getInstance()
                lastRequestDateCalendar.time = date
                val calendar2 = Calendar.getInstance()
                calendar2.time = currentDate

                val sameYear =
                    lastRequestDateCalendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                val sameMonth =
                    lastRequestDateCalendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                val sameDay =
                    lastRequestDateCalendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)

                if (sameDay && sameMonth && sameYear) {

                    // shouldFetch gives true when the cache date falls on another calendar day in
                    // the default time zone, e.g. saved at 23:50 and checked at 00:10 the next
                    // day. A missing cache date defaults to now, so it counts as the same day.
                    val cachedBannerClickDate =
                        context.getSharedPreferences(
                            context.packageName +
                                    "GLOBOCOM_NATIVE_LGPD", Context.MODE_PRIVATE
                        )
                            .getString("GLOBOCOM_NATIVE_PROCEED_CLICK_DATE", null)

                    // On the same day it gives true only while no proceed-click date is stored,
                    // and false once one exists.
                    return@networkBoundResource cachedBannerClickDate == null
                }
                return@networkBoundResource true
            },
            fetch = {
                apiClient.fetchLgpd()
            },
            loadFromDb = {

                val jsonData =
                    context.getSharedPreferences(
                        context.packageName +
                                "GLOBOCOM_NATIVE_LGPD", Context.MODE_PRIVATE)
                        .getString("GLOBOCOM_NATIVE_LGPD_DATA", null)

                val gsonBuilder = GsonBuilder()
                val gson = gsonBuilder.create()


                return@networkBoundResource gson.fromJson(jsonData, LGPDResponse::class.java)
            }
        )

    }

}
