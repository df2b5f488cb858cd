/*
 * Handles a click on a team row or an SVG option, with the branch chosen by [type]: 0 opens the
 * profile screen for the team, and any other value hands the item to the adapter's selection
 * callback. [target] and [team] are cast inside each branch, so both must match [type].
 */
package br.com.ralratro.cartolafc.league.knockout

import android.content.Intent
import android.view.View
import com.selvoro.cartolafc.profile.ProfileActivity

/**
 * Click listener shared by several screens; [type] selects the action run on [target] with [team].
 */
class TeamClickListener(
    val type: Int,
    val target: Any,
    val team: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as br.com.ralratro.cartolafc.league.knockout.LorveMexActivity
                val teamVO = team as br.com.ralratro.cartolafc.model.entities.TeamVO
                val intent = Intent(activity, ProfileActivity::class.java)
                // The profile screen receives the team id under this extra key.
                intent.putExtra("TEAM_ID_EXTRA_KEY", teamVO.teamId)
                activity.startActivity(intent)
            }
            else -> {
                val adapter = target as com.selvoro.cartolafc.customization.svgselectorlayout.SvgSelectorAdapter
                val svgViewModel = team as com.selvoro.cartolafc.customization.svgselectorlayout.SVGViewModel
                adapter.onItemSelected.invoke(svgViewModel)
            }
        }
    }
}
