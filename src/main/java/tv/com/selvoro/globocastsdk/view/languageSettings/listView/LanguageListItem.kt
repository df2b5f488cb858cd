package tv.com.selvoro.globocastsdk.view.languageSettings.listView

import tv.com.selvoro.globocastsdk.view.languageSettings.LanguageType

/** A row of the language list: a header when type is null, else a track of that type. */
data class LanguageListItem(val type: LanguageType?, val id: Int, val title: String)
