/*
 * Binds people search results into rows that show a profile image, a pro badge, team and player
 * names, and a selected marker. Disabled items are dimmed, desaturated and set not enabled, and
 * chosen items get a tinted background. Clicks go through SearchPeopleClickListener, which reports
 * the row's adapter position to onItemClick.
 */
package com.selvoro.cartolafc.challenge.ui.view;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.market.ItemSummary;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.selvoro.cartolafc.challenge.R;
import com.selvoro.cartolafc.coreview.view.CustomViewProfile;
import com.selvoro.cartolafc.extensions.ViewExtensions;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class SearchPeopleAdapter extends RecyclerView.Adapter<SearchPeopleViewHolder> {
    @NotNull
    public List<ItemSummary> items = new ArrayList();
    /**
     * Read at bind time, so a new value reaches only rows bound afterwards; while it is null,
     * clicks do nothing.
     */
    public Function1<? super Integer, Unit> onItemClick;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @NotNull
    @Override
    public final SearchPeopleViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        return new SearchPeopleViewHolder(ViewInflater.inflate2(viewGroup, R.layout.search_people_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(SearchPeopleViewHolder searchPeopleViewHolder, int i) {
        SearchPeopleViewHolder searchPeopleViewHolder2 = searchPeopleViewHolder;
        ItemSummary itemSummary = this.items.get(i);
        Function1 function1 = this.onItemClick;
        CustomViewProfile customViewProfile = searchPeopleViewHolder2.getProfile();
        customViewProfile.setShield(itemSummary.nickName);
        customViewProfile.setPhoto(itemSummary.label);
        boolean enabled = itemSummary.enabled;
        // Passes true exactly when the item is disabled.
        customViewProfile.setAlpha(enabled ^ true);
        customViewProfile.bindViews();
        // INVISIBLE (4) rather than GONE keeps the badge's space, so the row layout stays the same
        // with or without it.
        searchPeopleViewHolder2.getBadgePro().setVisibility(itemSummary.active ? 0 : 4);
        String slug = itemSummary.slug;
        searchPeopleViewHolder2.getTeamName().setText(slug);
        TextView textView = searchPeopleViewHolder2.getTeamName();
        textView.setContentDescription(slug);
        String name = itemSummary.name;
        searchPeopleViewHolder2.getPlayerName().setText(name);
        TextView textView2 = searchPeopleViewHolder2.getPlayerName();
        textView2.setContentDescription(name);
        if (itemSummary.chosen) {
            searchPeopleViewHolder2.getSelectedImage().setVisibility(0);
            // Slug and name are joined with no separator to form the accessibility label.
            searchPeopleViewHolder2.getSelectedImage().setContentDescription(slug + name);
        } else {
            // GONE (8) removes the marker from the layout entirely, unlike the badge.
            searchPeopleViewHolder2.getSelectedImage().setVisibility(8);
        }
        searchPeopleViewHolder2.itemView.setBackgroundColor(MaterialColors.getColor(searchPeopleViewHolder2.itemView, itemSummary.chosen ? R.attr.colorSurfaceVariant : com.google.android.material.R.attr.colorSurface));
        searchPeopleViewHolder2.itemView.setEnabled(enabled);
        // Row alpha applies to the whole row, including the profile view, so disabled rows are
        // drawn at 40% opacity.
        searchPeopleViewHolder2.itemView.setAlpha(enabled ? 1.0f : 0.4f);
        // Saturation is 0 for disabled rows and 1 for enabled ones, and it is applied to both the
        // badge and the selected marker.
        float f = enabled ? 1.0f : 0.0f;
        ViewExtensions.setSaturation(searchPeopleViewHolder2.getBadgePro(), f);
        ViewExtensions.setSaturation(searchPeopleViewHolder2.getSelectedImage(), f);
        // A new listener is created on every bind and holds the onItemClick value read at the
        // start of this bind.
        searchPeopleViewHolder2.itemView.setOnClickListener(new SearchPeopleClickListener(function1, searchPeopleViewHolder2));
    }
}
