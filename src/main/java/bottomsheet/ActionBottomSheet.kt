/*
 * Shows a bottom sheet holding the header layout's two buttons, with a custom dialog theme and a
 * show listener attached to the dialog. onCreateView binds the two buttons by hand into
 * HeaderBinding, onViewCreated then attaches click listeners to them, and show ignores repeated or
 * illegal-state calls.
 */
package bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.FragmentManager
import app.league.databinding.HeaderBinding
import br.com.ralratro.cartolafc.league.knockout.CallbackClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs3.ClickHandler

class ActionBottomSheet : BottomSheetDialogFragment() {

    var handler: SheetStateCallback? = null
    /**
     * Null until onCreateView succeeds, which is why onViewCreated uses safe calls.
     */
    var binding: HeaderBinding? = null

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog2
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener(BottomSheetExpandListener())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.header,
            container,
            false
        )
        // Tracks the view being checked so the exception names the first absent one: if
        // first_button exists but second_button does not, the message names second_button.
        var missingId = R.id.first_button
        val firstButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.first_button)
        if (firstButton != null) {
            missingId = R.id.second_button
            val secondButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.second_button)
            if (secondButton != null) {
                // Assumes the layout root is a LinearLayout; any other root type throws
                // ClassCastException here.
                val layout = view as LinearLayout
                binding = HeaderBinding(layout, firstButton, secondButton)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener receives this fragment and a different integer, 2 or 1.
        binding?.alleRel?.setOnClickListener(CallbackClickListener(this, 2))
        binding?.leagueType?.setOnClickListener(ClickHandler(this, 1))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The isAdded check skips showing a sheet that is already attached; an
            // IllegalStateException from the manager is printed and swallowed instead of crashing.
            if (!isAdded) super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
