/*
 * Hides or restores the selection screen's footer button as the team list scrolls, doing nothing
 * while the adapter is empty.
 */
package teamselect;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity;

public final class TeamsScrollListener extends RecyclerView.OnScrollListener {

    /** Instance that triggered the listener creation */
    public final SelectTeamsActivity activity;

    public TeamsScrollListener(SelectTeamsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        SelectTeamsActivity activity = this.activity;
        if (!activity.adapter.isEmpty()) {
            // Positive dy scrolls down the list and animates the footer out; negative dy lets
            // updateFooterButton decide; a dy of 0 changes nothing.
            if (dy > 0) {
                activity.footerButton.animateOut();
            } else if (dy < 0) {
                activity.updateFooterButton();
            }
        }
    }
}
