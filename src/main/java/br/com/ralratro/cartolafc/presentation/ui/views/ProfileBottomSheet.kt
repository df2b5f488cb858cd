package br.com.ralratro.cartolafc.presentation.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager

import br.com.ralratro.cartolafc.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with four profile actions, each passing its clicked view to one listener.
 */
class ProfileBottomSheet : BottomSheetDialogFragment() {

    private var listener: OnClickListener? = null

    private var showRequested = false

    interface OnClickListener {
        fun onBottomSheetItemClick(view: View)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bottom_sheet_profile,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val changeTeam = view.findViewById<AppCompatTextView>(R.id.bottom_sheet_dashboard_settings_text_view_change_team)
        val changeSponsors = view.findViewById<AppCompatTextView>(R.id.bottom_sheet_dashboard_settings_text_view_change_sponsors)
        val changeTeamCrest = view.findViewById<AppCompatTextView>(R.id.bottom_sheet_dashboard_settings_text_view_change_team_crest)
        val changeShirt = view.findViewById<AppCompatTextView>(R.id.bottom_sheet_dashboard_settings_text_view_change_shirt)

        // All four items forward the clicked view itself, so the receiver must tell them apart by
        // view id.
        changeTeam.setOnClickListener { v -> listener?.onBottomSheetItemClick(v) }
        changeSponsors.setOnClickListener { v -> listener?.onBottomSheetItemClick(v) }
        changeTeamCrest.setOnClickListener { v -> listener?.onBottomSheetItemClick(v) }
        changeShirt.setOnClickListener { v -> listener?.onBottomSheetItemClick(v) }
    }

    override fun onDestroy() {
        super.onDestroy()
        showRequested = false
    }

    /**
     * Does nothing when already added or its add is still pending, so a second call neither shows
     * the sheet again nor replaces the listener.
     */
    fun show(onClickListener: OnClickListener?, manager: FragmentManager, tag: String?) {
        if (isAdded || showRequested) {
            return
        }

        showRequested = true
        super.show(manager, tag)
        // Clicks read the listener when they happen, so setting it after show() still reaches
        // items created later.
        this.listener = onClickListener
    }

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogTheme
    }
}
