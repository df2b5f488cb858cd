/*
 * Click handler that tells a CompetitionActivesView to show its progress state.
 */
package alnonia;

import android.view.View;

public final class ActivesClickListener implements View.OnClickListener {
	public final com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView target;

	public ActivesClickListener(com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView target, HeaderViewModel headerViewModel) {
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView competitionActivesView = this.target;
		// A null target turns the click into a no-op, so the row can be bound before any view is
		// attached.
		if (competitionActivesView != null) {
			competitionActivesView.showProgress();
		}
	}
}
