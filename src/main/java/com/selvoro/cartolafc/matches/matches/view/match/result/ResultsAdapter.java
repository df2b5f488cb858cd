/*
 * Shows a list of match results as small tinted images in a RecyclerView. onCreateViewHolder
 * inflates the row layout and wraps its image in a binding, and onBindViewHolder tints that image
 * by outcome and picks a larger shape for the edge item. The results list and the direction are
 * public fields set from outside. Nothing here calls notifyDataSetChanged, so the code that
 * replaces them must refresh the adapter itself.
 */
package com.selvoro.cartolafc.matches.matches.view.match.result;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import view.binding.FrameImageBinding;

public final class ResultsAdapter extends RecyclerView.Adapter<ResultViewHolder> {
    @NotNull
    public List<? extends ResultViewModel> results = CollectionsKt.emptyList();
    /**
     * Decides which end gets the larger image: START marks position 0, END marks the last index,
     * and NONE or null marks no item.
     */
    public ResultsLayout.Direction direction;

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        boolean lastItem = false;
        final ResultViewModel result = results.get(position);
        // Read once into a local so the switch sees a single value; a null direction skips the
        // switch and leaves lastItem false.
        final ResultsLayout.Direction direction = this.direction;
        if (direction != null) {
            switch (direction) {
                case START:
                    lastItem = position == 0;
                    break;
                case END:
                    // For three results getLastIndex is 2, so only position 2 gets the larger
                    // shape.
                    lastItem = position == CollectionsKt.getLastIndex(results);
                    break;
                case NONE:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        final FrameImageBinding binding = holder.binding;
        // SRC_IN keeps the drawable's shape and replaces its colour; an outcome outside the three
        // sets no filter, so a recycled row keeps the tint it had last.
        switch (result) {
            case VICTORY:
                binding.image.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.green_01_100), PorterDuff.Mode.SRC_IN);
                break;
            case DRAW:
                binding.image.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_02_100), PorterDuff.Mode.SRC_IN);
                break;
            case DEFEAT:
                binding.image.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.red_01_100), PorterDuff.Mode.SRC_IN);
                break;
            default:
                break;
        }
        // The item at the edge of the given direction gets its own shape
        binding.image.setImageResource(lastItem ? R.drawable.vector_result : R.drawable.vector_result_small);
    }

    @NotNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate2(parent, R.layout.view_holder_result, parent, false);
        // Searches the inflated view for the image id; if the id is missing, creation fails at
        // once with the resource name in the message instead of failing later on bind.
        AppCompatImageView image = ViewBindings.findChildViewById(view, R.id.result_image);
        if (image == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.result_image));
            throw new NullPointerException(message);
        }
        // The cast needs the layout's root to be a FrameLayout, which the binding takes as its
        // root.
        FrameLayout root = (FrameLayout) view;
        FrameImageBinding binding = new FrameImageBinding(root, image);
        return new ResultViewHolder(binding);
    }
}
