/*
 * Routes LiveData values to one of three screens through a single Observer class, chosen by the
 * kind passed at construction. Kind 0 treats the target as the results fragment and shows or hides
 * its progress bar. Kind 1 forwards a Boolean to the Zaldavan activity's pro-exclusive dialog, and
 * any other kind handles a wallet loading result. The target and value must have the types the
 * kind expects, or the casts throw ClassCastException.
 */
package com.selvoro.cartolafc.competition.results.view;

public final class ObserverDispatcher implements androidx.lifecycle.Observer {
    /**
     * Picks the branch in onChanged and never changes, so each instance serves one screen.
     */
    public final int kind;
    public final java.lang.Object target;
    
    public ObserverDispatcher(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onChanged(java.lang.Object p0) {
        final java.lang.Object target = this.target;
        switch (this.kind) {
            case 0:
                final boolean loading = ((java.lang.Boolean)p0).booleanValue();
                final com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment fragment = (com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment)target;
                final app.databinding.SwipeRefreshListBinding viewBinding = fragment.binding;
                // A null binding means the fragment's view is gone, so the loading update is
                // dropped.
                if (viewBinding != null) {
                    final androidx.core.widget.ContentLoadingProgressBar progressBar = viewBinding.progressBar;
                    if (progressBar != null) {
                        if (loading) {
                            // Posting queues the show or hide on the progress bar's message queue
                            // instead of running it inside the LiveData dispatch.
                            progressBar.post(new progress.ShowProgressRunnable(progressBar));
                            break;
                        }
                        else {
                            progressBar.post(new progress.HideProgressRunnable(progressBar));
                            break;
                        }
                    }
                }
                break;
            case 1:
                final com.selvoro.cartolafc.league.customization.ZaldavanActivity zaldavanActivity = (com.selvoro.cartolafc.league.customization.ZaldavanActivity)target;
                com.selvoro.cartolafc.league.customization.ZaldavanActivity.showProExclusiveDialog(zaldavanActivity, (java.lang.Boolean)p0);
                break;
            default:
                final com.urbanairship.actions.WalletLoadingActivity walletActivity = (com.urbanairship.actions.WalletLoadingActivity)target;
                final com.urbanairship.actions.WalletLoadingActivity.a_2 result = (com.urbanairship.actions.WalletLoadingActivity.a_2)p0;
                // open the loaded wallet uri, otherwise just close the screen
                if (result.b == null) {
                    final android.net.Uri uri = result.a;
                    if (uri != null) {
                        // After the VIEW intent starts, the activity is left open. Only the
                        // fallback path below finishes it.
                        walletActivity.startActivity(new android.content.Intent("android.intent.action.VIEW", uri));
                        break;
                    }
                }
                walletActivity.finish();
                break;
        }
    }
}
