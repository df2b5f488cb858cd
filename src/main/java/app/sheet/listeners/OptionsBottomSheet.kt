/*
 * Shows a bottom sheet with three option views, each wired to a click listener that receives this
 * fragment. onCreateView inflates the layout and builds the binding by hand, failing fast if a
 * child is missing. onViewCreated then attaches the listeners, so it relies on the binding set
 * earlier. show guards against double adds and state errors.
 */
package app.sheet.listeners

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.FragmentManager
import app.league.databinding.LeagueRowBinding
import br.com.ralratro.cartolafc.league.knockout.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs.RoutingClickListener
import dialogs.SwitchClickListener

class OptionsBottomSheet : BottomSheetDialogFragment() {
    private var binding: LeagueRowBinding? = null
    var presenter: SheetCallbacks? = null

    override fun getTheme(): Int = R.style.OptionsBottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // A custom show listener runs once the dialog is displayed.
            setOnShowListener(BottomSheetShowListener())
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.sheet_league_options, container, false)
        // Each required child view is looked up by id; a missing one is reported by its resource name
        var missingId = R.id.league_options_first
        val firstOption = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
        if (firstOption != null) {
            missingId = R.id.league_options_second
            val secondOption = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
            if (secondOption != null) {
                missingId = R.id.league_options_third
                val thirdOption = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                if (thirdOption != null) {
                    // The layout root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    binding = LeagueRowBinding(root, firstOption, secondOption, thirdOption)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is only set on the success path of onCreateView. Each listener is given this
        // fragment and the value 2.
        binding?.run {
            leaguePoint.setOnClickListener(RoutingClickListener(this@OptionsBottomSheet, 2))
            leagueMode.setOnClickListener(SwitchClickListener(this@OptionsBottomSheet, 2))
            leagueType.setOnClickListener(MultiActionClickListener(this@OptionsBottomSheet, 2))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Skipping the call when already added avoids adding the same fragment twice.
            if (!this.isAdded) super.show(manager, tag)
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
        }
    }
}
