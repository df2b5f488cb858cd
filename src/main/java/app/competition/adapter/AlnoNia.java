/*
 * Shows a list of challenge view models as cards in a RecyclerView, one card for each element of
 * items. onCreateViewHolder inflates a card binding and wraps it in a BindingViewHolder.
 * onBindViewHolder copies one model's names, date, scores, four crest images, name colors and
 * status flags into that binding, then sets a click listener. getItemCount reports the list size.
 * Both items and clickListener are public fields read at bind time, so a row shows and reports
 * clicks with the values they held when it was bound.
 */
package app.competition.adapter;

import listeners.ActiveItemClickListener;

import adapters.BindingViewHolder;
import adapters.ChallengeItemViewModel;

import app.databinding.CardItemBinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;
import com.google.android.material.color.MaterialColors;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AlnoNia extends RecyclerView.Adapter {

    // Constructor
    public AlnoNia() {
        // The list starts empty, so getItemCount returns 0 and nothing binds until a list is
        // assigned. Replacing the list does not refresh rows by itself, because RecyclerView
        // redraws only after one of the adapter's notify calls.
        this.items = CollectionsKt.emptyList();
    }

    // Field
    public CompetitionActivesView clickListener;
    /**
     * The list is indexed by adapter position, and both binding and counting call into it, so it
     * must not be null.
     */
    @NotNull
    public List<ChallengeItemViewModel> items;

    // Inflater
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same card layout, so viewType is ignored. The holder made here is the
        // one onBindViewHolder casts back to BindingViewHolder.
        return new BindingViewHolder(CardItemBinding2.inflate(
                LayoutInflater.from(parent.getContext()),
                parent
        ));
    }

    // Binder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder viewHolder = (BindingViewHolder) holder;
        final ChallengeItemViewModel viewModel = items.get(position);
        // clickListener is read once per bind, and the click listener set at the end of this
        // method is rebuilt on every bind. A recycled row therefore reports its current model and
        // the listener current at bind time, and a null listener is passed on as is.
        final CompetitionActivesView listener = clickListener;
        final CardItemBinding2 binding = viewHolder.binding;
        final View itemView = viewHolder.itemView;

        // Each flag picks between VISIBLE and GONE, so a recycled card never keeps the visibility
        // of the row it showed before. GONE also frees the view's space in the layout.
        binding.imageView.setVisibility(viewModel.getShowPresidentFlag() ? View.VISIBLE : View.GONE);

        binding.scoreView.setText(viewModel.getName());

        binding.subtitleView.setText(viewModel.getDate());

        binding.titleView.setVisibility(viewModel.getShowScore() ? View.VISIBLE : View.GONE);
        binding.valueView.setVisibility(viewModel.getShowScore() ? View.VISIBLE : View.GONE);

        // Both scores are written even when they are hidden, so the text is already current if a
        // later bind shows them.
        binding.titleView.setText(viewModel.getChallengerScore());
        binding.valueView.setText(viewModel.getOpponentScore());

        // All four crest loads share one placeholder resource and the same trailing arguments.
        // Only the target view and the URL change between challenger and opponent, leader and
        // partner.
        ImageViewExtensions.loadImage(
                binding.contentTop.iconView,
                viewModel.getChallengerLeaderCrestUrl(),
                viewModel.getCrestPlaceholderResId(),
                false,
                false,
                28
        );

        binding.contentTop.labelView.setText(viewModel.getChallengerLeaderName());
        // MaterialColors resolves the int as a theme attribute against the label's context, and it
        // throws if the theme does not define that attribute.
        binding.contentTop.labelView.setTextColor(MaterialColors.getColor(
                binding.contentTop.labelView,
                viewModel.getChallengerLeaderNameColorResId()
        ));

        ImageViewExtensions.loadImage(
                binding.contentTop.arrowView,
                viewModel.getChallengerPartnerCrestUrl(),
                viewModel.getCrestPlaceholderResId(),
                false,
                false,
                28
        );

        binding.contentTop.valueView.setText(viewModel.getChallengerPartnerName());
        binding.contentTop.valueView.setTextColor(MaterialColors.getColor(
                binding.contentTop.valueView,
                viewModel.getChallengerPartnerNameColorResId()
        ));

        ImageViewExtensions.loadImage(
                binding.contentBottom.iconView,
                viewModel.getOpponentLeaderCrestUrl(),
                viewModel.getCrestPlaceholderResId(),
                false,
                false,
                28
        );

        binding.contentBottom.labelView.setText(viewModel.getOpponentLeaderName());
        binding.contentBottom.labelView.setTextColor(MaterialColors.getColor(
                binding.contentBottom.labelView,
                viewModel.getOpponentLeaderNameColorResId()
        ));

        ImageViewExtensions.loadImage(
                binding.contentBottom.arrowView,
                viewModel.getOpponentPartnerCrestUrl(),
                viewModel.getCrestPlaceholderResId(),
                false,
                false,
                28
        );

        binding.contentBottom.valueView.setText(viewModel.getOpponentPartnerName());
        binding.contentBottom.valueView.setTextColor(MaterialColors.getColor(
                binding.contentBottom.valueView,
                viewModel.getOpponentPartnerNameColorResId()
        ));

        binding.badgeView.setVisibility(viewModel.getShowStatusMessage()
                ? View.VISIBLE
                : View.GONE
        );
        binding.badgeView.setText(viewModel.getStatusMessage());

        // Only this label's visibility depends on the model; its text is not set here.
        binding.labelView.setVisibility(viewModel.getShowPartialResult()
                ? View.VISIBLE
                : View.GONE
        );

        // Binder
        itemView.setOnClickListener(new ActiveItemClickListener(
                1,
                listener,
                viewModel
        ));
    }

    // Counter
    @Override
    public int getItemCount() {
        // The current list is read on every call, so the count follows whatever list was last
        // assigned to items.
        return items.size();
    }

}
