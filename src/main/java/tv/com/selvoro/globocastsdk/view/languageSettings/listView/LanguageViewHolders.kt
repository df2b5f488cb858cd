/*
 * Two RecyclerView view holders that only wrap the given item view, adding no fields.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings.listView

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
