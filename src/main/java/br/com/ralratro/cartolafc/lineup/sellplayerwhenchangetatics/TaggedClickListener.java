/*
 * Click listener that uses its integer type to decide how to treat its untyped target.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics;

import android.view.View;


import com.selvoro.cartolafc.competition.results.view.ResultsView;

public final class TaggedClickListener implements View.OnClickListener {
	public final int type;
	public final Object target;

	public TaggedClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(final View v) {
		// Type 0 expects a SellPlayerActivity and acts like the back button. Any other type
		// expects a ResultsView and shows its empty state, doing nothing for a null target.
		switch (type) {
            case 0: {
                int RESULT_CANCELED;
                SellPlayerActivity activity = ((SellPlayerActivity)target);
                RESULT_CANCELED = SellPlayerActivity.RESULT_CANCELED;
                activity.onBackPressed();
                return;
            }
			default: {
				final ResultsView view = ((ResultsView) target);
				if (view != null) view.showEmptyState();
				return;
			}
		}
	}
}
