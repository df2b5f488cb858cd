/*
 * Click listener that tells a results view to hide its loading state; when the stored view
 * reference is null, clicks do nothing.
 */
package ui.items;

import android.view.View;

import com.selvoro.cartolafc.competition.results.view.ResultsView;

public final class RetryClickListener implements View.OnClickListener {

    public final ResultsView view;

    public RetryClickListener(ResultsView resultsView) {
        this.view = resultsView;
    }

    @Override
    public final void onClick(View view) {
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        ResultsView resultsView = this.view;
        if (resultsView != null) {
            resultsView.hideLoading();
        }
    }
}
