package tv.com.selvoro.globocastsdk.view.router

import androidx.fragment.app.FragmentActivity
import tv.com.selvoro.globocastsdk.view.languageSettings.LanguageSettingsFragment

/** Opens the audio and subtitle choices over the activity in the foreground. */
class SelectionsRouter : BaseRouter() {
    fun showLanguageSettings() {
        val activity = activityReference?.get() as? FragmentActivity ?: return
        LanguageSettingsFragment().show(activity.supportFragmentManager, LanguageSettingsFragment::class.java.simpleName)
    }
}
