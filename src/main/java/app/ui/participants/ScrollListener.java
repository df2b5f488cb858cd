/*
 * Shows or hides the participants footer button as the scroll view moves, and does nothing while
 * the adapter has no items.
 */
package app.ui.participants;

import androidx.core.widget.NestedScrollView;

import br.com.ralratro.cartolafc.league.participants.ManageParticipantsActivity;

public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ManageParticipantsActivity activity;

    public ScrollListener(ManageParticipantsActivity manageParticipantsActivity) {
        this.activity = manageParticipantsActivity;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ManageParticipantsActivity manageParticipantsActivity = this.activity;
        if (manageParticipantsActivity.adapter.items.isEmpty()) {
            return;
        }
        // Scrolling down (for example from old 100 to new 140) hides the footer. Scrolling up
        // shows it only when noneChecked() is false, and an unchanged position leaves it as it is.
        if (scrollY > oldScrollY) {
            manageParticipantsActivity.footerButton.animateOut();
        } else if (scrollY < oldScrollY && !manageParticipantsActivity.noneChecked()) {
            manageParticipantsActivity.footerButton.animateIn();
        }
    }
}
