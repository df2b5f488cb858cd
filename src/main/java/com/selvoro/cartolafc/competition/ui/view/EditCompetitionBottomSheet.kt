/*
 * Shows a rounded bottom sheet of competition actions that opens fully expanded and shows a
 * different set of actions for each Mode. The caller passes the mode and a callback object in
 * show(). onViewCreated then sets which action rows are visible. A tap on a button calls the
 * matching callback and closes the sheet. If the fragment is rebuilt without a mode or callback,
 * the sheet closes itself instead of building its buttons.
 */
package com.selvoro.cartolafc.competition.ui.view

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.app.FragmentManager
import android.support.v7.widget.AppCompatButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.selvoro.cartolafc.competition.R

/**
 * The sheet's state is set from outside through show(), not through arguments, so it is not
 * restored when the fragment is recreated.
 */
class EditCompetitionBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private var competitionId = Int.MIN_VALUE
    /**
     * Left unset until show() runs. onViewCreated reads it only after checking isInitialized.
     */
    private lateinit var mode: Mode
    private lateinit var listener: OnTryCreateCompetitionListener

    /**
     * Callbacks for the six actions. Each one is called from onClick just before the sheet
     * dismisses itself.
     */
    interface OnTryCreateCompetitionListener {
        fun changePair()
        fun changeOpponent()
        fun configureCompetition()
        fun share()
        fun delete()
        fun leave()
    }

    override fun getTheme(): Int = R.style.RoundedBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_edit_competition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // show() assigns mode and listener; a sheet recreated without them is dismissed.
        if (!::mode.isInitialized || !::listener.isInitialized) {
            dismiss()
            return
        }
        // view is non-null from here on, because onCreateView has already returned the inflated
        // layout, so the view!! calls in setupButtons hold.
        setupButtons(mode)
    }

    /**
     * Every button gets the click listener whatever the mode. The mode only hides the FrameLayout
     * that holds each button, and a GONE row cannot be tapped.
     */
    private fun setupButtons(mode: Mode) {
        view!!.findViewById<AppCompatButton>(R.id.edit_competition_configuration).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.edit_competition_change_pair).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.edit_competition_change_opponent).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.edit_competition_share).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.edit_competition_delete).setOnClickListener(this)
        view!!.findViewById<AppCompatButton>(R.id.edit_competition_leave).setOnClickListener(this)

        when (mode) {
            // The owner sees configure, change pair, change opponent and delete.
            Mode.OWNER -> {
                view!!.findViewById<FrameLayout>(R.id.edit_competition_configuration_container).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_change_pair_container).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_change_opponent_container).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_share_container).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_delete_container).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_leave_container).visibility = View.GONE
            }
            // An opponent leader sees only change pair and leave.
            Mode.OPPONENT_LEADER -> {
                view!!.findViewById<FrameLayout>(R.id.edit_competition_configuration_container).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_change_pair_container).visibility = View.VISIBLE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_change_opponent_container).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_share_container).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_delete_container).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_leave_container).visibility = View.VISIBLE
            }
            // A participant sees only leave.
            Mode.PARTICIPANT -> {
                view!!.findViewById<FrameLayout>(R.id.edit_competition_configuration_container).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_change_pair_container).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_change_opponent_container).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_share_container).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_delete_container).visibility = View.GONE
                view!!.findViewById<FrameLayout>(R.id.edit_competition_leave_container).visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View?) {
        // A null view or an unknown id calls no callback, but the sheet still closes below.
        when (view?.id) {
            R.id.edit_competition_configuration -> listener.configureCompetition()
            R.id.edit_competition_change_pair -> listener.changePair()
            R.id.edit_competition_change_opponent -> listener.changeOpponent()
            R.id.edit_competition_share -> listener.share()
            R.id.edit_competition_delete -> listener.delete()
            R.id.edit_competition_leave -> listener.leave()
        }
        // The sheet closes after any tap, so a callback that shows other UI runs while this sheet
        // is going away.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Show the sheet fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The listener runs when the dialog is shown, so the design library's bottom sheet
            // container is in place by then.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(android.support.design.R.id.design_bottom_sheet)

            val bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
            // Without this, the sheet opens at its peek height and may hide the lower action rows.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    fun show(competitionId: Int, mode: Mode, listener: OnTryCreateCompetitionListener, manager: FragmentManager?, tag: String?) {
        // super.show commits the fragment transaction without running it at once. The fields below
        // are therefore set before onViewCreated reads them.
        super.show(manager, tag)
        this.competitionId = competitionId
        this.mode = mode
        this.listener = listener
    }

    enum class Mode {
        OWNER, OPPONENT_LEADER, PARTICIPANT
    }
}
