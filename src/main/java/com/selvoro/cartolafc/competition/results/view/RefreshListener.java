/*
 * Forwards a swipe-to-refresh gesture to one of two screens, chosen by kind. Kind 0 asks the
 * results fragment's controller to fetch items again, and any other value reloads the playlist
 * activity's items. The target must have the type the kind expects, or the cast throws.
 */
package com.selvoro.cartolafc.competition.results.view;

public final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final java.lang.Object target;
    
    public RefreshListener(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onRefresh() {
        final java.lang.Object target = this.target;
        switch (this.kind) {
            case 0:
                final com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment fragment = (com.selvoro.cartolafc.competition.results.view.CompetitionResultsFragment)target;
                fragment.getController().fetchItems();
                break;
            default:
                final com.selvoro.cartolafc.videos.playlist.view.PlaylistActivity activity = (com.selvoro.cartolafc.videos.playlist.view.PlaylistActivity)target;
                activity.loadItems();
                break;
        }
    }
}
