/*
 * Bottom sheet that offers two settings actions and forwards each tap to one listener supplied by
 * the caller. The caller opens it through show, which stores that listener and keeps the fragment
 * from being added twice. The showRequested flag covers the gap before the add completes and is
 * cleared again in onDestroy, so the same instance can be shown later.
 */
package br.com.ralratro.cartolafc.presentation.ui.views

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.ralratro.cartolafc.R

class BottomSheetSettings : BottomSheetDialogFragment() {

    private var listener: OnClickListener? = null

    /**
     * Set as soon as show starts an add, because isAdded stays false until the fragment manager
     * runs the pending transaction.
     */
    private var showRequested = false

    override fun onDestroy() {
        super.onDestroy()
        showRequested = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_dashboard_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val componentTitleChangeTeam = view.findViewById<AppCompatTextView>(R.id.bottom_sheet_dashboard_settings_text_view_change_team)
        val componentTitleChangeSponsors = view.findViewById<AppCompatTextView>(R.id.bottom_sheet_dashboard_settings_text_view_change_sponsors)

        // Both items pass the tapped view itself, so the listener tells them apart by its id; when
        // no listener is set, a tap does nothing.
        componentTitleChangeTeam.setOnClickListener {
            listener?.onBottomSheetItemClick(it)
        }

        componentTitleChangeSponsors.setOnClickListener {
            listener?.onBottomSheetItemClick(it)
        }

    }

    fun show(onClickListener: OnClickListener?, manager: FragmentManager, tag: String?) {
        // A second call while the sheet is still attached, or its add is still pending, is ignored,
        // so the same fragment is never added twice and the first listener is kept.
        if (isAdded || showRequested) {
            return
        }
        showRequested = true
        super.show(manager, tag)
        // The click handlers read this field only at tap time, so assigning it after super.show
        // still reaches them.
        listener = onClickListener
    }

    interface OnClickListener {
        fun onBottomSheetItemClick(view: View)
    }
}
