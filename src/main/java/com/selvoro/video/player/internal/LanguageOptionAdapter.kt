/*
 * Shows a list of languages in a RecyclerView, highlights the one passed in as selected, and
 * reports taps through onSelectOption. Each row is inflated from item_option_list, and bind labels
 * it through LocaleWrapper, then sets font, opacity, check mark and accessibility text from
 * whether the row equals selectedLanguage. The selected item is fixed at construction, so a tap
 * calls back but does not move the highlight by itself.
 */
package com.selvoro.video.player.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvoro.video.player.R
import com.selvoro.video.player.util.LocaleWrapper

import io.meltaria.player.components.LanguageInfo

internal class LanguageOptionAdapter(
    private val languages: List<LanguageInfo>,
    private val selectedLanguage: LanguageInfo,
    val onSelectOption: (LanguageInfo) -> Unit
) : RecyclerView.Adapter<LanguageOptionAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_option_list, parent, false)
        return LanguageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(languages[position])
    }

    override fun getItemCount() = languages.size

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val selectedAlpha = 1.0f
        private val unselectedAlpha = 0.6f
        /**
         * Views are looked up once, on first use, and reused across every rebind of this recycled
         * holder.
         */
        private val checkIcon: ImageView by lazy {
            itemView.findViewById<ImageView>(R.id.check)
        }
        private val optionLabel: TextView by lazy {
            itemView.findViewById<TextView>(R.id.option_label)
        }

        fun bind(language: LanguageInfo) {
            val languageLabel = LocaleWrapper(itemView.context).displayLanguage(language)
            val accessibilityLanguageLabel = languageLabel.toAccessibilityLabel()
            optionLabel.text = languageLabel

            optionLabel.setOnClickListener { handleClick(it) }
            // Both branches set typeface, alpha and icon visibility because holders are recycled
            // and would otherwise keep a previous row's look; only the selected row's description
            // gets a prefix before the accessibility label.
            itemView.contentDescription = if (language == selectedLanguage) {
                FontLoader.loadFont(FontLoader.Font.OPEN_SANS_BOLD) {
                    optionLabel.typeface = it
                }
                optionLabel.alpha = selectedAlpha
                checkIcon.visibility = View.VISIBLE
                "Selecionado: $accessibilityLanguageLabel"
            } else {
                FontLoader.loadFont(FontLoader.Font.OPEN_SANS_REGULAR) {
                    optionLabel.typeface = it
                }
                optionLabel.alpha = unselectedAlpha
                // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                checkIcon.visibility = View.INVISIBLE
                accessibilityLanguageLabel
            }
        }

        private fun handleClick(view: View) {
            // Looks up the row by its adapter position at tap time rather than the language
            // captured in bind.
            val selectedLanguageInfo = languages[bindingAdapterPosition]
            onSelectOption(selectedLanguageInfo)
        }
    }
}
