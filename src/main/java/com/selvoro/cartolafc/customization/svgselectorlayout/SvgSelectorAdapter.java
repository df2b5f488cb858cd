/*
 * Feeds a RecyclerView with selectable icon cells, one per SVGViewModel in items. Each cell
 * inflates a three-icon layout: the first shows the item's drawable, the second appears only for
 * pro-locked items, and the third marks the item whose id equals selectedId. Callers set items,
 * selectedId and itemPadding directly, and no notify call happens here, so refreshing the list is
 * up to them. Clicks are handed to a TeamClickListener built from this adapter and the bound item.
 */
package com.selvoro.cartolafc.customization.svgselectorlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding4.TripleIconBinding;

import br.com.ralratro.cartolafc.league.knockout.TeamClickListener;
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.selvoro.cartolafc.R;

import compat.ContextColors;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SvgSelectorAdapter extends RecyclerView.Adapter {
    public Integer selectedId;
    @NotNull
    public final ArrayList<SVGViewModel> items = new ArrayList<>();
    public Function1<? super SVGViewModel, Unit> onItemSelected;
    /**
     * Padding in pixels for the first icon. It is copied into each holder when the holder is
     * created, so later changes only reach newly created holders. The int cast truncates, so 7.9f
     * gives 7.
     */
    public float itemPadding;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = ViewInflater.inflate2(parent, R.layout.svg_selector_layout_item, parent, false);
        // Advanced before each lookup so the exception names the first absent view, for example
        // second_icon when only that view is missing.
        int missingId = R.id.first_icon;
        AppCompatImageView firstIcon = ViewBindings.findChildViewById(inflate, R.id.first_icon);
        if (firstIcon != null) {
            missingId = R.id.second_icon;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(inflate, R.id.second_icon);
            if (secondIcon != null) {
                missingId = R.id.third_icon;
                AppCompatImageView thirdIcon = ViewBindings.findChildViewById(inflate, R.id.third_icon);
                if (thirdIcon != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    return new SvgSelectorViewHolder(new TripleIconBinding((ConstraintLayout) inflate, firstIcon, secondIcon, thirdIcon), this.itemPadding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SvgSelectorViewHolder viewHolder = (SvgSelectorViewHolder) holder;
        SVGViewModel item = this.items.get(i);
        TripleIconBinding tripleIconBinding = viewHolder.binding;
        AppCompatImageView firstIcon = tripleIconBinding.firstIcon;
        Number resourceId = item.getResourceId();
        // A null resource id clears the image, so a recycled cell keeps no drawable from an
        // earlier item.
        firstIcon.setImageDrawable(resourceId != null ? ContextColors.getDrawable(tripleIconBinding.rootView.getContext(), resourceId.intValue()) : null);
        firstIcon.setContentDescription(item.getContentDescription());
        boolean locked = item.getShouldShowProLocker();
        firstIcon.setAlpha(locked ? 0.25f : 1.0f);
        int padding = (int) viewHolder.itemPadding;
        firstIcon.setPadding(padding, padding, padding, padding);
        AppCompatImageView secondIcon = tripleIconBinding.secondIcon;
        // 0 is View.VISIBLE and 8 is View.GONE, so this overlay appears only on locked items.
        secondIcon.setVisibility(locked ? 0 : 8);
        // The selection mark is shown only on the currently selected item.
        Integer selected = this.selectedId;
        // Both branches set visibility because holders are recycled and may carry the previous
        // item's state.
        if (selected == null || selected.intValue() != item.getId()) {
            tripleIconBinding.thirdIcon.setVisibility(8);
        } else {
            tripleIconBinding.thirdIcon.setVisibility(0);
        }
        viewHolder.itemView.setOnClickListener(new TeamClickListener(1, this, item));
    }
}
