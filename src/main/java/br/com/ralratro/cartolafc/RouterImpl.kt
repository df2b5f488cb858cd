/*
 * Maps deep links to screens and builds the link strings the app hands out. Callers register
 * regex-to-class pairs with addMapping. parseDeepLinkData then uses parseUrl to reduce a link to a
 * host and path, and looks that path up in both tables, so one link can yield an activity, a
 * fragment, both or neither. The builder methods produce cartolafc links with host "deeplink", or
 * https links whose route sits after "#!", and these are the two shapes parseUrl accepts.
 */
package br.com.ralratro.cartolafc

import android.app.Activity
import android.support.v4.app.Fragment

import com.selvoro.cartolafc.router.DeepLink
import com.selvoro.cartolafc.router.Destination
import com.selvoro.cartolafc.router.Router

import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap

object RouterImpl: Router {

    /**
     * A pattern must match the whole path. HashMap keeps no order, so when patterns overlap, which
     * one wins is not specified.
     */
    private val activities: MutableMap<Regex, Class<out Activity>> = HashMap()
    private val fragments: MutableMap<Regex, Class<out Fragment>> = HashMap()

    override fun editCompetition(id: Int): String {
        return "cartolafc://deeplink/competitions/edit/$id"
    }

    override fun headToHeadPartials(id: Int): String {
        return "cartolafc://deeplink/competitions/partials/$id"
    }

    override fun headToHeadChampions(id: Int): String {
        return "cartolafc://deeplink/competitions/finished/$id"
    }

    override fun headToHeadDetailsWithInvite(id: Int): String {
        return "cartolafc://deeplink/competitions/$id/invite"
    }

    override fun headToHeadInviteOpponentPair(competitionId: Int, inviteId: Int): String {
        // The route lives in the fragment after "#!", and parseUrl reads it back as
        // /competitions/{competitionId}/invite/{inviteId}/opponent/2.
        return "https://www.cartolafc.selvoro.com/#!/competitions/$competitionId/invite/$inviteId/opponent/2"
    }

    override fun parseDeepLinkData(link: String): Destination {
        val destination = parseUrl(link)?.run {
            val activity = activities.entries.find { path.matches(it.key) }?.value
            val fragment = fragments.entries.find { path.matches(it.key) }?.value
            Destination(activity, fragment, path)
        }

        // A link that parseUrl rejects yields an empty destination rather than an error.
        return destination ?: Destination(null, null, "")
    }

    internal fun addMapping(path: Regex, activity: Class<out Activity>? = null, fragment: Class<out Fragment>? = null) {
        // A null class leaves that table untouched, and the same key registered again overwrites
        // the earlier class.
        activity?.run { activities.set(path, activity) }
        fragment?.run { fragments.set(path, fragment) }
    }

    private fun parseUrl(url: String): DeepLink? {
        val deepLinkUrl = try {
            val validURL = URL(url)
            validURL.protocol to validURL
        } catch (e: MalformedURLException) {
            // esquemas desconhecidos pela classe URL são trocados por http para permitir o parse
            val schemeIndex = url.indexOf(':')
            val scheme = url.take(schemeIndex)
            val modifiedUrl = "http${url.drop(schemeIndex)}"

            scheme to URL(modifiedUrl)
        }

        val scheme = deepLinkUrl.first
        val finalURL = deepLinkUrl.second

        return when {
            scheme == "cartolafc" && finalURL.host.isNotBlank() && finalURL.path.isNotEmpty()  -> DeepLink(finalURL.host, finalURL.path)
            scheme in arrayOf("http", "https") && finalURL.host.isNotBlank() && !finalURL.ref.isNullOrEmpty() -> DeepLink(finalURL.host, finalURL.ref.removePrefix("!"))
            else -> null
        }
    }

    override fun becomeProUrl(): String {
        return "https://cartolafc.selvoro.com/assine.html?origemId=832"
    }

    override fun createCompetition(): String {
        return "cartolafc://deeplink/competitions/0"
    }

    override fun dashboardUrl(): String {
        return "cartolafc://deeplink/home"
    }
}
