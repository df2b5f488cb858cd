/*
 * Handles the return from inviting people by clearing the cached detail for the current league and
 * then reloading the league on screen.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import com.selvoro.cartolafc.auth.AuthModule
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.MyRoundRobinLeaguesRepository
import java.lang.ref.WeakReference

internal class InvitePeopleResultAction(private val activity: RoundRobinLeagueActivity) {
    public suspend fun run(): Unit {
        val slug = activity.getLeagueSlug()
        // With a null slug, the cache step is skipped but the reload below still runs.
        if (slug != null) {
            MyRoundRobinLeaguesRepository.Factory().apply {
                val authInstance = AuthModule.Holder.instance
                // This stores the activity in shared auth holder state before the repository is
                // created. The WeakReference keeps that holder from holding the activity in
                // memory.
                AuthModule.Holder.gidc.activityReference = WeakReference(activity)
                this.auth = authInstance
            }.create().invalidateLeagueDetail(slug)
        }

        activity.reloadLeague()
    }

}
