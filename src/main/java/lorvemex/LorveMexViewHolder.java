/*
 * RecyclerView holder that fills a knockout league card from a LorveMexViewModel and wires its
 * tap. Because bind sets each view, including visibility and the click listener, on every call, a
 * recycled holder shows nothing of the league it held before.
 */
package lorvemex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HeaderLayoutBinding;

import com.selvoro.cartolafc.extensions.ImageViewExtensions;

import org.jetbrains.annotations.NotNull;

/**
 * A knockout league's card: trophy, name, member count, phase and, when the team is out, the
 * classification text. A tap goes to a LeagueView listener; other listeners only show the card.
 */
public final class LorveMexViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final HeaderLayoutBinding binding;

    public LorveMexViewHolder(@NotNull HeaderLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(@NotNull LorveMexViewModel league, Object listener) {
        ImageViewExtensions.loadImage(binding.leftImage, league.getTrophyUrl(), league.getTrophyPlaceholderResId(), false, false, 28);
        binding.titleText.setText(league.getName());
        binding.leftItem.textView.setText(league.getMembersCount());
        // The phase is given as a string resource id, so this call uses the resource overload of
        // setText.
        binding.rightItem.textView.setText(league.getPhaseResId());
        Integer classificationResId = league.getClassificationResId();
        // The row is hidden when there is no classification, and its text is only replaced when
        // one exists.
        binding.centerItem.textView.setVisibility(classificationResId != null ? View.VISIBLE : View.GONE);
        if (classificationResId != null) {
            binding.centerItem.textView.setText(classificationResId);
        }
        binding.headerItem.textView.setVisibility(league.getShowPresidentFlag() ? View.VISIBLE : View.GONE);
        binding.rightImage.setVisibility(league.getShowWithoutCaptainFlag() ? View.VISIBLE : View.GONE);
        if (listener instanceof LeagueView) {
            LeagueView leagueView = (LeagueView) listener;
            // The lambda captures the league bound now, so a tap always reports the card's current
            // league.
            itemView.setOnClickListener(view -> leagueView.onClickLorveMex(league));
        } else {
            // Clearing the listener keeps a reused card from reporting the league it showed under
            // an earlier LeagueView.
            itemView.setOnClickListener(null);
        }
    }
}
