/*
 * Fills one favorite news card. It sets the title and writes the publish date into a
 * string-resource pattern. A card click opens the article and the delete button removes the
 * favorite, both through the listener. The title takes colorCode when the holder is not
 * selectable. Views are looked up once per holder and reused across rebinds.
 */
package com.selvoro.nativesdk.myfavorites.presentation.ui.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.nativesdk.myfavorites.R
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import listener.FavoritesListener
import model.FavoriteNewsArticle
import java.text.DateFormat
import java.util.Locale

internal class NewsArticleViewHolder(
    private val context: Context?,
    private val rootView: View,
    private val colorCode: String,
    private val selectable: Boolean
) : RecyclerView.ViewHolder(rootView) {

    companion object {
        /**
         * A fixed Brazilian Portuguese locale, so the date format does not follow the device's
         * locale.
         */
        val BRAZIL_LOCALE: Locale = Locale("pt", "BR")
    }

    /**
     * Lazy lookup runs findViewById on first use and caches the view for later binds of this
     * recycled holder.
     */
    private val title: Lazy<TextView> = lazy { rootView.findViewById<TextView>(R.id.tv_title) }
    private val metadata: Lazy<TextView> = lazy { rootView.findViewById<TextView>(R.id.tv_metadata) }
    private val removeFavoriteButton: Lazy<View> = lazy { rootView.findViewById<View>(R.id.treo_favoritos_article_delete_btn) }

    fun bind(listener: FavoritesListener, item: FavoriteNewsArticle) {

        this.title.value.text = item.title

        // A null publishedAt sets empty text, which clears any date left from an item this holder
        // showed before.
        this.metadata.value.text = item.publishedAt?.let { publishedAt ->
            val pattern: String? = this.context?.resources?.getString(R.string.treo_favoritos_news_card_item_published_at_format
            ) ?: ""

            pattern?.let {
                // SHORT style in this locale gives a compact, day-first numeric date.
                val formatter = DateFormat.getDateInstance(DateFormat.SHORT, BRAZIL_LOCALE)

                String.format(pattern, formatter.format(publishedAt))
            }
        } ?: ""

        // Listeners are reset on each bind so they capture the current item, not one from an
        // earlier binding.
        this.rootView.setOnClickListener {
            listener.onNewsArticleClick(item)
        }

        this.removeFavoriteButton.value.setOnClickListener {
            listener.onRemoveFavorite(item.favoriteId(), FavoritesType.NEWS_ARTICLE)
        }

        // Accepts "#RGB" (expanded to "#RRGGBB"), "#RRGGBB" and "#AARRGGBB" hex codes; anything else yields null
        fun String.toColorCodeOrNull(): String? {
            return if ((length == 4 || length == 7 || length == 9) && this[0] == '#' &&
                substring(1).all { it in "0123456789abcdefABCDEF" }) {
                // For example, "#f0a" becomes "#ff00aa", while 7- and 9-character codes are
                // returned unchanged.
                if (length == 4) {
                    "#${substring(1).map { "$it$it" }.joinToString("")}"
                } else this
            } else null
        }

        // Invalid codes are skipped, so Color.parseColor only ever receives a validated hex
        // string.
        if (!selectable) {
            colorCode.toColorCodeOrNull()?.let { code ->
                this.title.value.setTextColor(Color.parseColor(code))
            }
        }
    }

}
