/*
 * Holds the title and thumbnail views of a simplified news row; each is found by id only when
 * first read, then kept for later binds.
 */
package com.selvoro.cartolafc.dashboard.news.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R

class DashboardSimplifiedNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val textTitle by lazy { itemView.findViewById<TextView>(R.id.title) }
    val thumbnail by lazy { itemView.findViewById<ImageView>(R.id.thumbnail) }
}
