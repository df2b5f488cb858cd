/*
 * Renders a playlist as a RecyclerView list with three kinds of rows: videos, advertisements and a
 * see-more button. getItemViewType maps each item class to a number, and onCreateViewHolder builds
 * the matching holder for that number. onBindViewHolder fills a holder only when the item and
 * holder classes agree, and throws otherwise. Click handlers on video and see-more rows forward to
 * the listener field. New lists arrive through submitList and are diffed with ItemDiffCallback.
 */
package com.selvoro.cartolafc.videos.playlist.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.advertisement2.AdvertisementBinding;
import app.playlist.advertisement.BindingViewHolder;
import app.playlist.advertisement.PlaylistAdvertisementViewModel;
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;
import results.ClickDispatcher;
import com.selvoro.cartolafc.R;
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;
import app.databinding2.ItemCardBinding;
import app.databinding2.WhiteButtonBinding;
import playlist.view.item.ItemViewHolder;
import playlist.view.item.SeeMoreButtonViewModel;
import playlist.view.item.SeeMoreClickListener;
import app.viewholder2.ListItemViewHolder;
import app.viewholder2.VideoViewModel;

import org.jetbrains.annotations.NotNull;

public final class PlaylistAdapter extends ListAdapter<PlaylistItem, RecyclerView.ViewHolder> {

	/**
	 * Read on every bind and captured into that row's click handler, so rows bound before this
	 * field is set keep the old value until they are bound again.
	 */
	public PlaylistItemListener listener;

	public PlaylistAdapter() {
		super(ItemDiffCallback.INSTANCE);
	}

	/**
	 * These numbers must match the branches in onCreateViewHolder: 1 is a video, 2 an
	 * advertisement, 3 see-more; any other item class fails immediately.
	 */
	@Override
	public int getItemViewType(int position) {

        int type;
        PlaylistItem item = getItem(position);
        if (item instanceof VideoViewModel) {
            type = 1;
        } else if (item instanceof PlaylistAdvertisementViewModel) {
            type = 2;
        } else {
            if (!(item instanceof SeeMoreButtonViewModel)) {
                throw sneakyThrow(new Exception("unmmapped viewtype"));
            }
            type = 3;
        }
        return type;

	}

	@Override
	public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

		PlaylistItem item = getItem(position);
		// Item and holder classes are both checked, so a view type mapped to the wrong holder in
		// onCreateViewHolder ends in the final throw instead of a ClassCastException.
		if ((item instanceof VideoViewModel) && (holder instanceof ListItemViewHolder)) {
			ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
			VideoViewModel videoViewModel = (VideoViewModel) item;
			PlaylistItemListener listener = this.listener;

			ItemCardBinding itemCardBinding = listItemViewHolder.binding;
			itemCardBinding.titleView.setText(videoViewModel.getTitle());

			Integer resId = videoViewModel.getPlaceholderResId();
			ImageView imageView = itemCardBinding.iconView;
			ImageViewExtensions.loadImage(imageView, videoViewModel.getThumbnail(), resId, false, false, 28);

			itemCardBinding.subtitleView.setText(videoViewModel.getDuration());

			// Clicks anywhere on the card go through ClickDispatcher, which holds this row's item
			// and the listener captured above.
			ClickDispatcher clickDispatcher = new ClickDispatcher(1, listener, videoViewModel);
			itemCardBinding.rootLayout.setOnClickListener(clickDispatcher);

		} else if ((item instanceof PlaylistAdvertisementViewModel) && (holder instanceof BindingViewHolder)) {
			BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
			PlaylistAdvertisementViewModel playlistAdvertisement = (PlaylistAdvertisementViewModel) item;
			bindingViewHolder.binding.layout.configure(playlistAdvertisement.getAdvertisementViewModel());

		} else if ((item instanceof SeeMoreButtonViewModel) && (holder instanceof ItemViewHolder)) {

			ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
			SeeMoreButtonViewModel seeMoreViewModel = (SeeMoreButtonViewModel) item;
			PlaylistItemListener listener = this.listener;
			// A new click listener is attached on each bind, replacing the one left from the row's
			// previous item.
			itemViewHolder.binding.button.setOnClickListener(new SeeMoreClickListener(seeMoreViewModel, listener));
		} else {
			throw sneakyThrow(new Exception("unmapped combination"));
		}
	}

	@NotNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

		if (viewType == 1) {

			// Hand-built binding. Each required child is looked up in turn, and missingId is
			// advanced before each lookup, so it names the view that was not found. For example,
			// if subtitle_view exists but icon_chevron_view does not, the code falls through with
			// missingId set to icon_chevron_view.
			View view = ViewInflater.inflate2(parent, R.layout.item_card, parent, false);

			int missingId = R.id.subtitle_view;
			TextView subtitleView = ViewBindings.findChildViewById(view, R.id.subtitle_view);
			if (subtitleView != null) {
				missingId = R.id.icon_chevron_view;
				// icon_chevron_view is only checked for presence; it is not stored in the binding.
				if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon_chevron_view) != null) {
					missingId = R.id.icon_view;
					ImageView iconView = ViewBindings.findChildViewById(view, R.id.icon_view);
					if (iconView != null) {
						missingId = R.id.title_view;
						TextView titleView = ViewBindings.findChildViewById(view, R.id.title_view);
						if (titleView != null) {
							ConstraintLayout layout = (ConstraintLayout) view;
							ItemCardBinding binding = new ItemCardBinding(layout, titleView, iconView, subtitleView);
							return new ListItemViewHolder(binding);
						}
					}
				}
			}

			// Reached only when a lookup returned null; the resource name makes the message point
			// at the exact missing ID.
			String name = view.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(name));

		} else if (viewType == 2) {

			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			AdvertisementBinding binding = AdvertisementBinding.inflate(inflater, parent);
			return new BindingViewHolder(binding);

		} else if (viewType == 3) {

			// Same pattern for item_see_more, with one required child, button.
			View view = ViewInflater.inflate2(parent, R.layout.item_see_more, parent, false);
			DefaultWhiteButton button = ViewBindings.findChildViewById(view, R.id.button);
			if (button != null) {
				ConstraintLayout layout = (ConstraintLayout) view;
				WhiteButtonBinding binding = new WhiteButtonBinding(layout, button);
				return new ItemViewHolder(binding);
			}

			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button)));

		} else {
			// Any view type outside 1 to 3 means getItemViewType and this method have gone out of
			// step.
			throw sneakyThrow(new Exception("unmmapped viewtype"));
		}
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the given Throwable is rethrown unchanged. The
		// RuntimeException return type only lets callers write throw sneakyThrow(...) so the
		// compiler sees the branch end.
		throw (T) thrown;
	}
}
