package alnonia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconTextBinding;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;

import org.jetbrains.annotations.NotNull;

/**
 * A section header of the competitions list: its name, with the news label and the icon when the
 * header asks for them.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final IconTextBinding binding;

    public HeaderViewHolder(@NotNull IconTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(CompetitionActivesView view, @NotNull HeaderViewModel header) {
        this.binding.titleView.setText(header.getName());
        this.binding.subtitleView.setVisibility(header.getShowNewsLabel() ? View.VISIBLE : View.GONE);
        this.binding.iconView.setVisibility(header.getShowIcon() ? View.VISIBLE : View.GONE);
    }
}
