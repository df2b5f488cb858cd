/*
 * Turns language codes and track roles into display labels. Listed codes, plus the original-audio
 * and subtitle-off markers, map to string resources. Any other code falls back to its locale name
 * rendered in Brazilian Portuguese. displayLanguage(LanguageInfo) joins that label with a role
 * suffix from displayRole. defaultDisplayLanguage reports the device locale as language-country.
 */
package com.selvoro.video.player.util

import android.content.Context
import androidx.annotation.Keep
import com.selvoro.video.player.R as AppResourceIds
import com.selvoro.video.player.internal.capitalize
import io.meltaria.player.components.AudioLanguage
import io.meltaria.player.components.LanguageInfo
import io.meltaria.player.components.LanguageRole
import io.meltaria.player.components.SubtitleLanguage
import java.util.Locale

@Keep
class LocaleWrapper(
    private val context: Context
) {
    fun displayLanguage(language: String): String {
        val resId = when (language) {
            // Matching is exact and case-sensitive, so "ENG" or "en" misses these branches and
            // goes to the locale fallback.
            AudioLanguage.ORIGINAL.value -> AppResourceIds.string.audio_original
            "eng" -> AppResourceIds.string.audio_en
            "spa" -> AppResourceIds.string.audio_spa
            "por" -> AppResourceIds.string.audio_pt
            "pt-PT" -> AppResourceIds.string.audio_pt_pt
            "ger" -> AppResourceIds.string.audio_de
            "ita" -> AppResourceIds.string.audio_ita
            "dut" -> AppResourceIds.string.audio_dut
            "fre" -> AppResourceIds.string.audio_fre
            "ara" -> AppResourceIds.string.audio_ara
            "chi" -> AppResourceIds.string.audio_chi
            "kor" -> AppResourceIds.string.audio_kor
            "ind" -> AppResourceIds.string.audio_ind
            "rus" -> AppResourceIds.string.audio_rus
            "hin" -> AppResourceIds.string.audio_hin
            "jpn" -> AppResourceIds.string.audio_jpn
            "tur" -> AppResourceIds.string.audio_tur
            "dan" -> AppResourceIds.string.audio_dan
            "ice" -> AppResourceIds.string.audio_ice
            "nor" -> AppResourceIds.string.audio_nor
            "swe" -> AppResourceIds.string.audio_swe
            "wel" -> AppResourceIds.string.audio_wel
            "fin" -> AppResourceIds.string.audio_fin
            "tha" -> AppResourceIds.string.audio_tha
            "heb" -> AppResourceIds.string.audio_heb
            SubtitleLanguage.OFF.value -> AppResourceIds.string.subtitle_off
            else -> {
                val languageLocale = getNormalizedLocale(language)
                // Unlisted codes return here without a resource lookup. Their name is always
                // rendered for pt-BR, whatever the device locale, and then passed through
                // capitalize.
                return languageLocale.getDisplayName(Locale("pt", "BR")).capitalize()
            }
        }
        return context.resources.getString(resId)
    }

    /**
     * Only the first and last hyphen-separated parts are used, so "zh-Hant-TW" becomes language zh
     * with country TW. A code without a hyphen gives a language-only Locale.
     */
    private fun getNormalizedLocale(language: String) =
        language.split("-").let {
            if (it.size > 1) Locale(it.first(), it.last()) else Locale(it.first())
        }

    fun defaultDisplayLanguage(): String {
        val defaultLocale = Locale.getDefault()
        // If the default locale has no country, this yields a trailing hyphen, such as "en-".
        return "${defaultLocale.language}-${defaultLocale.country}"
    }

    /**
     * An unrecognised role returns LanguageRole.DEFAULT.value itself rather than a resource
     * string.
     */
    fun displayRole(role: String): String = when (role) {
        LanguageRole.AUDIO_DESCRIPTION.value -> context.resources.getString(AppResourceIds.string.audio_description)
        LanguageRole.CLOSED_CAPTION.value -> context.resources.getString(AppResourceIds.string.caption)
        else -> LanguageRole.DEFAULT.value
    }

    fun displayLanguage(languageInfo: LanguageInfo): String {
        val language = displayLanguage(languageInfo.language)
        // A non-blank role label is appended after " - ", while a blank one adds nothing, leaving
        // the language label alone.
        val role = displayRole(languageInfo.role).let {
            if (it.isNotBlank()) " - $it" else it
        }
        return "$language$role"
    }
}
