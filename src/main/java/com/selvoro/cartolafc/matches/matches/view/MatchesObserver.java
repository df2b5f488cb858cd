/*
 * Applies each new ItemsViewModel to MatchesFragment. It sets the title and shows the scroll view
 * when the binding exists, then swaps the adapter's items for the new list and redraws. The
 * adapter update runs even when the binding is null.
 */
package com.selvoro.cartolafc.matches.matches.view;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import view.binding.ScrollableFeedBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MatchesObserver implements Observer<ItemsViewModel> {

	public final MatchesFragment fragment;

	public MatchesObserver(MatchesFragment matchesFragment) {
		this.fragment = matchesFragment;
	}

	@Override
	public final void onChanged(ItemsViewModel itemsViewModel) {
		MatchesFragment tmp = this.fragment;
		// getBinding can return null, such as when the fragment has no view. Each use is guarded,
		// and it is read a second time before the scroll view lookup.
		ScrollableFeedBinding binding = tmp.getBinding();
		View scrollView = null;
		TextView titleText;
		if (binding != null) {
			titleText = binding.titleText;
		} else {
			titleText = null;
		}
		if (titleText != null) {
			titleText.setText(itemsViewModel.getTitle());
		}
		ScrollableFeedBinding currentBinding = tmp.getBinding();
		if (currentBinding != null) {
			scrollView = currentBinding.scrollView;
		}
		if (scrollView != null) {
			scrollView.setVisibility(View.VISIBLE);
		}
		// Clears the list and refills it in place, because the adapter's items field is final.
		// notifyDataSetChanged then redraws every row, since no per-item change is reported.
		List<Object> itemsViewModels = itemsViewModel.getItems();
		MatchesAdapter adapter = tmp.getAdapter();
		ArrayList items = adapter.items;
		items.clear();
		items.addAll((Collection) itemsViewModels);
		adapter.notifyDataSetChanged();
	}
}
