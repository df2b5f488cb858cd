/*
 * Tells audio tracks from subtitle tracks in the language settings.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings

enum class LanguageType {
    AUDIO,
    SUBTITLE
}
