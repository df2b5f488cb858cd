/*
 * Caches the views of one classic-league row, looked up once by id when the holder is created, so
 * binding reuses them.
 */
package com.selvoro.cartolafc.downgrade.view.lordetia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class LordeTiaViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final View divider;
    public final View highlight;
    public final ImageView icon;
    public final RadioButton radioButton;
    public final TextView subtitle;
    public final TextView title;

    public LordeTiaViewHolder(@NotNull View view) {
        super(view);
        // findViewById returns null when the layout lacks an id, so any field can be null, and
        // these casts assume the matching widget types.
        radioButton = (RadioButton) view.findViewById(R.id.downgrade_league_radio);
        container = view.findViewById(R.id.downgrade_league_president);
        icon = (ImageView) view.findViewById(R.id.downgrade_league_icon);
        title = (TextView) view.findViewById(R.id.downgrade_league_title);
        subtitle = (TextView) view.findViewById(R.id.downgrade_league_subtitle);
        highlight = view.findViewById(R.id.downgrade_league_highlight);
        divider = view.findViewById(R.id.downgrade_league_divider);
    }
}
