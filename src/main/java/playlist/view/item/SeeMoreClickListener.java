package playlist.view.item;

import android.view.View;

import com.selvoro.cartolafc.videos.playlist.view.PlaylistItemListener;

/**
 * A view click listener for the 'See More' button.
 */
public final class SeeMoreClickListener implements View.OnClickListener {
    public final SeeMoreButtonViewModel viewModel;
    public final PlaylistItemListener listener;

    /**
     * @param viewModel The view model of the button.
     * @param listener Notified when the button is clicked; may be null.
     */
    public SeeMoreClickListener(SeeMoreButtonViewModel viewModel, PlaylistItemListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Copied to a local so the null check and the call use the same reference.
        PlaylistItemListener listener = this.listener;
        if (listener != null) {
            // A click calls onRetry; viewModel is not read. With a null listener the click does
            // nothing.
            listener.onRetry();
        }
    }
}
