/*
 * Binds the results empty-state layout once its ViewStub inflates. It checks that five required
 * children exist, wraps the root, the advertisement layout and the retry button in a
 * NestedScrollBinding, and stores that binding in the fragment's binding2 field.
 */
package com.selvoro.cartolafc.competition.results.view;

public final class ResultsInflateListener implements android.view.ViewStub.OnInflateListener {
    public final com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment fragment;
    
    public ResultsInflateListener(com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onInflate(android.view.ViewStub stub, android.view.View inflated) {
        // id of the view being looked up, reported when it is missing
        int missingId = R.id.friends_empty_state_advertisement;
        // Lookups run in a fixed order and missingId is set before each one, so when the chain
        // stops it names the first child not found. For example, with the advertisement present
        // but no retry button, the exception names results_empty_state_button.
        final com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout advertisementLayout = androidx.viewbinding.ViewBindings.findChildViewById(inflated, missingId);
        if (advertisementLayout != null) {
            missingId = R.id.results_empty_state_button;
            final com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton retryButton = androidx.viewbinding.ViewBindings.findChildViewById(inflated, missingId);
            if (retryButton != null) {
                missingId = R.id.friends_empty_state_description;
                final androidx.appcompat.widget.AppCompatTextView emptyResultTitle = androidx.viewbinding.ViewBindings.findChildViewById(inflated, missingId);
                if (emptyResultTitle != null) {
                    missingId = R.id.actives_empty_icon;
                    final android.widget.ImageView emptyResultImage = androidx.viewbinding.ViewBindings.findChildViewById(inflated, missingId);
                    if (emptyResultImage != null) {
                        missingId = R.id.results_empty_state_subtitle;
                        final android.widget.TextView emptyResultSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(inflated, missingId);
                        if (emptyResultSubtitle != null) {
                            // The root is cast to NestedScrollView, so a layout with another root
                            // type throws ClassCastException. The title, image and subtitle are
                            // checked for presence only.
                            final app.databinding.NestedScrollBinding binding2 = new app.databinding.NestedScrollBinding((androidx.core.widget.NestedScrollView)inflated, advertisementLayout, retryButton);
                            this.fragment.binding2 = binding2;
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name goes into the message so a
        // broken layout can be traced.
        final java.lang.String resourceName = inflated.getResources().getResourceName(missingId);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
