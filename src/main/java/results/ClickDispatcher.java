/*
 * One click listener whose action code picks between two behaviours. Code 0 hands the clicked
 * ResultItem to a ResultsView as its header. Any other code passes a VideoViewModel's id, as a
 * string, to a PlaylistItemListener. Target and payload are untyped and cast on click, so they
 * must match the action code or a ClassCastException follows.
 */
package results;

import android.view.View;

import app.viewholder2.VideoViewModel;

import com.selvoro.cartolafc.competition.results.view.ResultsView;
import com.selvoro.cartolafc.videos.playlist.view.PlaylistItemListener;

public final class ClickDispatcher implements View.OnClickListener {

    public final int action;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        Object payloadObject = this.payload;
        Object targetObject = this.target;
        switch (currentAction) {
            case 0:
                ResultsView resultsView = (ResultsView) targetObject;
                ResultItem resultItem = (ResultItem) payloadObject;
                // A null target turns the click into a no-op, because casting null succeeds.
                if (resultsView != null) {
                    resultsView.setHeader(resultItem);
                    return;
                }
                return;
            default:
                PlaylistItemListener playlistItemListener = (PlaylistItemListener) targetObject;
                VideoViewModel videoViewModel = (VideoViewModel) payloadObject;
                if (playlistItemListener != null) {
                    // The payload must be non-null here, since getId is called on it.
                    playlistItemListener.onVideoSelected(String.valueOf(videoViewModel.getId()));
                    return;
                }
                return;
        }
    }
}
