/*
 * Shows a user's favorite items in a RecyclerView with the news card layout, passing each item to
 * a NewsArticleViewHolder. getItemViewType maps each entry to a view type, and onCreateViewHolder
 * inflates the card. onBindViewHolder hands the item and the shared FavoritesListener to the
 * holder. Every holder receives the same colorCode and selectable flag.
 */
package com.selvoro.nativesdk.myfavorites.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.nativesdk.myfavorites.presentation.ui.viewholder.NewsArticleViewHolder
import listener.FavoritesListener
import model.FavoriteItem
import model.FavoriteNewsArticle
import java.util.ArrayList

internal class MyFavoritesAdapter(
    private val context: FragmentActivity?,
    private val colorCode: String,
    private val listener: FavoritesListener,
    private val favorites: ArrayList<FavoriteItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed at false, so every holder tints its title with colorCode whenever that code is a valid
     * hex color.
     */
    private val selectable: Boolean = false

    override fun getItemCount() = favorites.size

    /**
     * FavoriteNewsArticle gives type 1, and any other item falls back to the base adapter's
     * default type.
     */
    override fun getItemViewType(position: Int): Int {
        val newsId = favorites[position]
        return when (newsId) {
            is FavoriteNewsArticle -> 1
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = favorites[position]

        when (holder) {
            is NewsArticleViewHolder -> holder.bind(this.listener, item as FavoriteNewsArticle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // Both branches build the same news card holder, so every view type gets a
        // NewsArticleViewHolder.
        val holder = when (viewType) {
            1 -> NewsArticleViewHolder(
                context,
                layoutInflater.inflate(R.layout.treo_favoritos_news_card_item, parent, false),
                colorCode,
                selectable
            )
            else -> NewsArticleViewHolder(
                context,
                layoutInflater.inflate(R.layout.treo_favoritos_news_card_item, parent, false),
                colorCode,
                selectable
            )
        }

        return holder
    }

}
