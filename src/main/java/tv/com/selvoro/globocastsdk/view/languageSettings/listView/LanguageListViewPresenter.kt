/*
 * Adapts the language list for display, holding flat rows of headers and language cells alongside
 * the audio and subtitle tracks they mirror. A row with a null type is a header, and any other row
 * is a cell. Selection is kept in the tracks' selected flags, and a cell is drawn checked when a
 * track with its id is flagged. A cell click moves the flag within its type's list, redraws the
 * old and new rows, and reports the choice to the listener, with the off entry reported as null.
 * The caller fills the track lists and items, then calls notifyDataSetChanged.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings.listView

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import castutils.AppContextHolder
import java.lang.ref.WeakReference
import media.MediaTrackItem
import tv.com.selvoro.globocastsdk.R
import tv.com.selvoro.globocastsdk.view.commons.LimitedHeightRecyclerView
import tv.com.selvoro.globocastsdk.view.languageSettings.LanguageSettingsFragment
import tv.com.selvoro.globocastsdk.view.languageSettings.LanguageType

class LanguageListViewPresenter internal constructor(
    listView: LimitedHeightRecyclerView?,
    languageSettingsFragment: LanguageSettingsFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface LanguageSelectionListener {
        fun onAudioSelected(track: MediaTrackItem)
        fun onSubtitleSelected(track: MediaTrackItem?)
    }

    enum class ItemType {
        HEADER, CELL
    }

    /**
     * Held weakly, so the adapter does not keep the fragment alive; once it is gone, selections go
     * unreported.
     */
    internal val listenerRef: WeakReference<LanguageSelectionListener> = WeakReference(languageSettingsFragment)
    /**
     * Shared off entry with id -1. The fragment puts it first in the subtitle list and sets or
     * clears its flag.
     */
    internal val offLanguage = MediaTrackItem(-1, "Desligadas", false)
    /**
     * Header rows have a null type, which marks them for the header layout and keeps clicks on
     * them from changing any selection.
     */
    internal val audioHeader = LanguageListItem(null, -100, "Áudio")
    internal val subtitleHeader = LanguageListItem(null, -101, "Legenda")

    internal var audioLanguages: List<MediaTrackItem> = listOf()
    internal var subtitleLanguages: List<MediaTrackItem> = listOf()
    internal var items = listOf<LanguageListItem>()

    /**
     * Returns the first flagged track in that type's list, or null when none is flagged.
     */
    internal fun findSelectedLanguage(languageType: LanguageType): MediaTrackItem? =
        when (languageType) {
            LanguageType.AUDIO -> audioLanguages
            LanguageType.SUBTITLE -> subtitleLanguages
        }.find { it.selected }

    /**
     * Attaches itself as the list's adapter at construction. A null list view leaves it
     * unattached.
     */
    init {
        listView?.adapter = this
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position].type == null) ItemType.HEADER.ordinal else ItemType.CELL.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ItemType.HEADER.ordinal) {
            (holder as? HeaderViewHolder)?.apply {
                val item = items[position]
                itemView.findViewById<TextView>(R.id.language_item_header)?.apply {
                    text = item.title
                }
            }
        } else {
            (holder as? CellViewHolder)?.apply {
                val item = items[position]
                // Searches both lists by id. If an audio and a subtitle track share an id, the
                // audio one decides the check mark, since it comes first.
                val matchingLanguage = (audioLanguages + subtitleLanguages).find { it.id == item.id }
                val selected = matchingLanguage?.selected ?: false

                val onClick = { languageListItem: LanguageListItem ->
                    languageListItem.type?.let { languageType ->
                        val previousId = findSelectedLanguage(languageType)?.let { languages ->
                            items.indexOfFirst { it.id == languages.id }
                        } ?: -1
                        val newId = items.indexOf(languageListItem)
                        when (languageType) {
                            LanguageType.AUDIO -> audioLanguages
                            LanguageType.SUBTITLE -> subtitleLanguages
                        }.forEach { it.selected = it.id == languageListItem.id }
                        if (previousId >= 0) notifyItemChanged(previousId)
                        if (newId >= 0) notifyItemChanged(newId)
                    }
                    MediaTrackItem(languageListItem.id, languageListItem.title, true).let {
                        // Header rows have no type and report nothing.
                        when (languageListItem.type) {
                            LanguageType.AUDIO -> listenerRef.get()?.onAudioSelected(it)
                            // The "off" entry clears the subtitle track
                            LanguageType.SUBTITLE ->
                                if (languageListItem.id == offLanguage.id)
                                    listenerRef.get()?.onSubtitleSelected(null)
                                else listenerRef.get()?.onSubtitleSelected(it)
                            else -> Unit
                        }
                    }
                }

                itemView.findViewById<TextView>(R.id.language_item_cell).apply {
                    // Upper-cases the first letter of the title, so a Portuguese name such as
                    // inglês shows as Inglês.
                    text = item.title.capitalize()
                    val color = if (selected) {
                        AppContextHolder.contextRef?.get()?.let {
                            ContextCompat.getColor(
                                it,
                                R.color.overlay_page_settings_text_enabled
                            )
                        }
                    } else {
                        AppContextHolder.contextRef?.get()?.let {
                            ContextCompat.getColor(
                                it,
                                R.color.overlay_page_settings_text_disabled
                            )
                        }
                    }
                    // With no app context, the color falls back to 0, which is fully transparent.
                    setTextColor(color ?: 0)
                }
                itemView.findViewById<ImageView>(R.id.language_item_check_image).apply {
                    setImageResource(if (selected) R.drawable.ic_icone_check else R.drawable.ic_icone_nocheck)
                }
                // The click acts on the row bound here. Rebinding the holder replaces this
                // listener.
                itemView.setOnClickListener { onClick(item) }
            }
        }
    }

    /**
     * The view type from getItemViewType picks the header layout or the cell layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ItemType.HEADER.ordinal)
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.language_item_header,
                    parent,
                    false
                )
            )
        else CellViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.language_item_cell,
                parent,
                false
            )
        )
}
