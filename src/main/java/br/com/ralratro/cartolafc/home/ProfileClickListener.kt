package br.com.ralratro.cartolafc.home

import android.content.Intent
import android.view.View
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.TeamVO
import com.selvoro.cartolafc.profile.ProfileActivity

/**
 * A tap on the drawer header's team opens the team's profile. kind is the index the home screen passes
 * for this entry.
 */
internal class ProfileClickListener(private val kind: Int, private val activity: HomeActivity, private val team: TeamVO) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, ProfileActivity::class.java).putExtra("TEAM_ID_EXTRA_KEY", team.teamId))
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
    }
}
