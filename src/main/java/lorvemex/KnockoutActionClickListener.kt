package lorvemex

import android.view.View
import app.filter.ui.PriceAndClubFilterAdapter
import app.items2.ItemMatchViewModel

/**
 * The guest side's twin of app.filter.ui.ActionClickListener's home branch: type 1 flips the match's
 * guest club, reports it to the adapter's listener and redraws the list.
 */
class KnockoutActionClickListener(val type: Int, val first: Any, val second: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (type == 1) {
            val match = first as ItemMatchViewModel
            val adapter = second as PriceAndClubFilterAdapter
            val club = match.guest
            club.selected = !club.selected
            adapter.invites?.onFilterToggled(club)
            adapter.notifyDataSetChanged()
        }
    }
}
