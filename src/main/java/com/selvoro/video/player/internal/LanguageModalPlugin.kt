/*
 * Builds a settings row and a modal list for choosing a language. The row shows a label and the
 * display name of the current choice. The modal lists every option and passes the tapped one to
 * the subclass, then closes. Both views are inflated lazily on first access, and all setup runs
 * once, during construction.
 */
package com.selvoro.video.player.internal

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.video.player.R
import com.selvoro.video.player.util.LocaleWrapper
import io.meltaria.player.components.Core
import io.meltaria.player.components.LanguageInfo

/**
 * A language modal plugin.
 */
abstract class LanguageModalPlugin(core: Core, name: String) : BasePlugin(core, name) {

    /**
     * The temporary ConstraintLayout only supplies layout params; attachToRoot is false, so the
     * row is not added to it.
     */
    override val view: View? by lazy {
        LayoutInflater.from(applicationContext)
            .inflate(R.layout.item_modal_plugin, ConstraintLayout(applicationContext), false)
    }

    override val detailView: View? by lazy {
        LayoutInflater.from(applicationContext).inflate(R.layout.modal_plugin_content, null)
    }

    val label: TextView? by lazy {
        view?.findViewById<View>(R.id.label) as? TextView
    }

    val selectedValue: TextView? by lazy {
        view?.findViewById<View>(R.id.selected_value) as? TextView
    }

    val modalPluginLabel: TextView? by lazy {
        detailView?.findViewById<View>(R.id.modal_plugin_label) as? TextView
    }

    abstract fun onSelectOption(languageInfo: LanguageInfo)

    abstract val options: Set<LanguageInfo>
    abstract val selectedOption: LanguageInfo
    abstract val labelResId: Int
    abstract val idResource: Int

    /**
     * This runs inside the base constructor, before a subclass's own property initializers. So
     * options, selectedOption, labelResId and idResource must already return usable values here.
     * The row is shown only when there are at least two options to pick from.
     */
    init {
        if (options.size > 1) show() else hide()

        val resources = applicationContext.resources

        label?.let {
            it.setText(resources?.getText(labelResId))
            // Replaces the label's inflated id with idResource, so looking up R.id.label no longer
            // finds this view afterwards.
            it.id = idResource
        }

        selectedValue?.let {
            it.text = LocaleWrapper(applicationContext).displayLanguage(selectedOption)
        }

        modalPluginLabel?.apply {
            setText(resources?.getText(labelResId))
        }

        setupOptions()
    }

    private fun setupOptions() {
        (detailView?.findViewById<View>(R.id.modal_plugin_options) as? RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            adapter = LanguageOptionAdapter(
                LanguageUtils.toList(options),
                selectedOption
            ) { languageInfo ->
                onSelectOption(languageInfo)
                // The modal closes only after onSelectOption has handled the choice.
                closePluginMainView()
            }
        }

        (detailView?.findViewById<View>(R.id.close_options) as? ImageButton)?.apply {
            setOnClickListener {
                closePluginMainView()
            }
        }
    }

}
