/*
 * Holds the title, subtitle and thumbnail views of a highlighted news item in a RecyclerView row;
 * each view is found by id on first access and then reused.
 */
package com.selvoro.cartolafc.dashboard.news.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R

class DashboardHighlightNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val textTitle by lazy { itemView.findViewById<TextView>(R.id.title) }
    val textSubtitle by lazy { itemView.findViewById<TextView>(R.id.subtitle) }
    val thumbnail by lazy { itemView.findViewById<ImageView>(R.id.thumbnail) }
}
