/*
 * Shows a mixed list of match rows and ad slots in a RecyclerView. Callers fill the public items
 * list directly. getItemViewType maps each entry to type 1 or 2, and onCreateViewHolder builds the
 * matching holder from that type. onBindViewHolder then binds the entry only when holder and entry
 * agree. Match rows forward clicks through onItemClick, and any other entry type throws.
 */
package com.selvoro.cartolafc.matches.matches.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.advertisement2.AdvertisementBinding;
import app.feed.AdvertisementViewHolder;
import view.binding.MatchItemBinding;
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;
import app.participation.status.FormClickListener;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.matches.matches.view.match.MatchLayout;
import com.selvoro.cartolafc.matches.matches.view.match.MatchViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Raw list that may hold only MatchViewModel or AdvertisementViewModel objects. Anything else
	 * makes getItemViewType throw when the row is laid out.
	 */
	@NotNull
	public final ArrayList items = new ArrayList();
	/**
	 * Read at bind time, so setting it after rows are bound affects only rows bound later. It may
	 * be null.
	 */
	public Function1<? super MatchViewModel, Unit> onItemClick;

	public int getItemCount() {
		return this.items.size();
	}

	public int getItemViewType(int position) {
		Object viewModel = this.items.get(position);
		if (viewModel instanceof MatchViewModel) {
			// Type 1 means a match and type 2 means an ad. These numbers must stay in step with
			// the cases in onCreateViewHolder.
			return 1;
		} else if (viewModel instanceof AdvertisementViewModel) {
			return 2;
		} else {
			throw sneakyThrow(new Exception("unmmapped viewtype"));
		}
	}

	public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
		Object viewModel = this.items.get(position);
		// A holder whose type does not match its entry is left unbound without any error.
		if (holder instanceof MatchViewHolder && viewModel instanceof MatchViewModel) {
			MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
			MatchViewModel matchViewModel = (MatchViewModel) viewModel;
			Function1<? super MatchViewModel, Unit> onItemClick = this.onItemClick;
			MatchLayout matchLayout = matchViewHolder.binding.match;
			matchLayout.bindMatch(matchViewModel);
			// Clearing the listener for invalid matches also removes a listener left over when a
			// recycled holder last showed a valid match.
			if (matchViewModel.isValid()) {
				matchLayout.setOnClickListener(new FormClickListener(1, onItemClick, matchViewModel));
			} else {
				matchLayout.setOnClickListener(null);
			}
		}
		else if (holder instanceof AdvertisementViewHolder && viewModel instanceof AdvertisementViewModel) {
			AdvertisementViewHolder adHolderHolder = (AdvertisementViewHolder) holder;
			AdvertisementViewModel adViewModel = (AdvertisementViewModel) viewModel;
			adHolderHolder.layout.configure(adViewModel);
		}
	}

	@NotNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		switch (viewType) {
			case 1:
				View view = ViewInflater.inflate2(parent, R.layout.view_holder_match_table, parent, false);
				// Looks up the MatchLayout by R.id.matchview inside the inflated row. If it is
				// missing, the row cannot be built, and the error message names the resource.
				MatchLayout match = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.matchview);
				if (match == null) {
					String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.matchview));
					throw new NullPointerException(message);
				}
				// Casts the row root to ConstraintLayout, so the layout's root must be one.
				MatchItemBinding matchItemBinding = new MatchItemBinding((ConstraintLayout) view, match);
				viewHolder = new MatchViewHolder(matchItemBinding);
				break;
			case 2:
				// Inflates the ad layout with the parent passed to AdvertisementBinding.inflate.
				// Its root becomes the holder's item view.
				AdvertisementBinding advertisementBinding = AdvertisementBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
				viewHolder = new AdvertisementViewHolder(advertisementBinding.getRoot());
				break;
			default:
				throw sneakyThrow(new Exception("unmmapped viewtype"));
		}

		return viewHolder;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics are erased, so the cast is unchecked and the original Throwable is rethrown
		// unchanged. The RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
