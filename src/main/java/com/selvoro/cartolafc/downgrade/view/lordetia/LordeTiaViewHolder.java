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

    /**
     * Looks up every child view once so that binding does not repeat findViewById. Each cast must
     * match the layout's view type or a ClassCastException is thrown, and a missing id yields
     * null.
     */
    public LordeTiaViewHolder(@NotNull View view) {
        super(view);
        radioButton = (RadioButton) view.findViewById(2131362903);
        container = view.findViewById(2131363863);
        icon = (ImageView) view.findViewById(2131363768);
        title = (TextView) view.findViewById(2131363641);
        subtitle = (TextView) view.findViewById(2131363539);
        highlight = view.findViewById(2131362896);
        divider = view.findViewById(2131364617);
    }
}
