/*
 * Tap handler for a challenge card: it keeps the card's challenge view model and, on each tap,
 * hands that same item to the competitions view through onClickChallenge.
 */
package listeners;

import android.view.View;

import adapters.ChallengeItemViewModel;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;

/**
 * Opens the challenge a card shows. A null view makes the click do nothing.
 */
public final class ActiveItemClickListener implements View.OnClickListener {
    public final int kind;
    public final CompetitionActivesView listener;
    public final ChallengeItemViewModel item;

    public ActiveItemClickListener(int kind, CompetitionActivesView listener, ChallengeItemViewModel item) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.listener != null) {
            // The item is fixed when the listener is built, so a card that is reused for another
            // challenge needs a new listener to open it.
            this.listener.onClickChallenge(this.item);
        }
    }
}
