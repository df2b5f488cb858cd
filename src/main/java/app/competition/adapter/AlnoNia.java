package app.competition.adapter;

import listeners.ActiveItemClickListener;

import adapters.BindingViewHolder;
import adapters.ChallengeItemViewModel;

import app.databinding.CardItemBinding;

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

/**
 * Shows the active challenges, one card per ChallengeItemViewModel.
 */
public final class AlnoNia extends RecyclerView.Adapter {

    // Constructor
    public AlnoNia() {
        // Starts empty, so the count is 0 until a list is assigned.
        this.items = CollectionsKt.emptyList();
    }

    // Field
    public CompetitionActivesView clickListener;
    @NotNull
    public List<ChallengeItemViewModel> items;

    // Inflater
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(CardItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent
        ));
    }

    // Binder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder viewHolder = (BindingViewHolder) holder;
        final ChallengeItemViewModel viewModel = items.get(position);
        // The listener is read at bind time. A listener set later reaches only the cards bound
        // after that.
        final CompetitionActivesView listener = clickListener;
        final CardItemBinding binding = viewHolder.binding;
        final View itemView = viewHolder.itemView;

        binding.imageView.setVisibility(viewModel.showPresidentFlag ? View.VISIBLE : View.GONE);

        // scoreView shows the name. titleView and valueView show the challenger and opponent
        // scores.
        binding.scoreView.setText(viewModel.name);

        binding.subtitleView.setText(viewModel.date);

        // One flag shows or hides both score views together.
        binding.titleView.setVisibility(viewModel.showScore ? View.VISIBLE : View.GONE);
        binding.valueView.setVisibility(viewModel.showScore ? View.VISIBLE : View.GONE);

        binding.titleView.setText(viewModel.challengerScore);
        binding.valueView.setText(viewModel.opponentScore);

        // All four crest slots use the same placeholder from the view model.
        ImageViewExtensions.loadImage(
                binding.contentTop.iconView,
                viewModel.challengerLeaderCrestUrl,
                viewModel.crestPlaceholderResId,
                false,
                false,
                28
        );

        binding.contentTop.labelView.setText(viewModel.challengerLeaderName);
        // The color is resolved from the label view's own theme, so the attribute must exist in
        // that theme.
        binding.contentTop.labelView.setTextColor(MaterialColors.getColor(
                binding.contentTop.labelView,
                viewModel.challengerLeaderNameColorResId
        ));

        ImageViewExtensions.loadImage(
                binding.contentTop.valueView,
                viewModel.challengerPartnerCrestUrl,
                viewModel.crestPlaceholderResId,
                false,
                false,
                28
        );

        binding.contentTop.arrowView.setText(viewModel.challengerPartnerName);
        binding.contentTop.arrowView.setTextColor(MaterialColors.getColor(
                binding.contentTop.arrowView,
                viewModel.challengerPartnerNameColorResId
        ));

        ImageViewExtensions.loadImage(
                binding.contentBottom.iconView,
                viewModel.opponentLeaderCrestUrl,
                viewModel.crestPlaceholderResId,
                false,
                false,
                28
        );

        binding.contentBottom.labelView.setText(viewModel.opponentLeaderName);
        binding.contentBottom.labelView.setTextColor(MaterialColors.getColor(
                binding.contentBottom.labelView,
                viewModel.opponentLeaderNameColorResId
        ));

        ImageViewExtensions.loadImage(
                binding.contentBottom.valueView,
                viewModel.opponentPartnerCrestUrl,
                viewModel.crestPlaceholderResId,
                false,
                false,
                28
        );

        binding.contentBottom.arrowView.setText(viewModel.opponentPartnerName);
        binding.contentBottom.arrowView.setTextColor(MaterialColors.getColor(
                binding.contentBottom.arrowView,
                viewModel.opponentPartnerNameColorResId
        ));

        binding.badgeView.setVisibility(viewModel.showStatusMessage
                ? View.VISIBLE
                : View.GONE
        );
        binding.badgeView.setText(viewModel.statusMessage);

        // Only visibility is set here; this view's text is not set.
        binding.labelView.setVisibility(viewModel.showPartialResult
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
        return items.size();
    }

}
