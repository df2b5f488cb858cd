/*
 * Shows a bottom sheet offering three kinds of competition, each enabled or locked by limit and
 * pro checks asked of an Elravex. The choice goes to an OnTryCreateCompetitionListener, and the
 * sheet then closes. The caller normally supplies the Elravex and listener through show. When the
 * fragment is recreated without show, onViewCreated looks them up instead. setupButtons then reads
 * both to set each button's state and wire clicks, and onClick turns a tapped view id into a
 * CompetitionType and one of two callbacks.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.common.Elravex
import br.com.ralratro.cartolafc.common.Elravex_
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The fragment is its own click listener for all six clickable views, so onClick tells them apart
 * only by view id.
 */
class CreateCompetitionBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Stays null when neither show nor the fragment lookup supplies one, and setupButtons then
     * attaches no click handlers at all.
     */
    private var listener: OnTryCreateCompetitionListener? = null
    /**
     * Must be set by show or by the fallback in onViewCreated before setupButtons runs, or reading
     * it throws.
     */
    private lateinit var elravex: Elravex

    // Buttons
    private lateinit var createHeadToHead: AppCompatButton
    private lateinit var createLordeTia: AppCompatButton
    private lateinit var createLorveMex: AppCompatButton

    // Lockers and their clickable layers
    private lateinit var createHeadToHeadLocker: AppCompatImageView
    /**
     * Each locker layer is shown only while its button is disabled and takes the tap, reported as
     * onLimitExceeded; the matching locker image is the lock icon, shown to non-pro users only.
     */
    private lateinit var createHeadToHeadLockerLayer: FrameLayout

    private lateinit var createLordeTiaLocker: AppCompatImageView
    private lateinit var createLordeTiaLockerLayer: FrameLayout

    private lateinit var createLorveMexLocker: AppCompatImageView
    private lateinit var createLorveMexLockerLayer: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_create_competition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Find views
        createHeadToHead = view.findViewById(R.id.bottom_sheet_create_competition_create_head_to_head_match)
        createHeadToHeadLocker = view.findViewById(R.id.bottom_sheet_create_competition_create_head_to_head_match_locker)
        createHeadToHeadLockerLayer = view.findViewById(R.id.bottom_sheet_create_competition_create_head_to_head_match_locker_layer)

        createLordeTia = view.findViewById(R.id.bottom_sheet_create_competition_create_classic_league)
        createLordeTiaLocker = view.findViewById(R.id.bottom_sheet_create_competition_create_classic_league_locker)
        createLordeTiaLockerLayer = view.findViewById(R.id.bottom_sheet_create_competition_create_classic_league_locker_layer)

        createLorveMex = view.findViewById(R.id.bottom_sheet_create_competition_create_knockout_league)
        createLorveMexLocker = view.findViewById(R.id.bottom_sheet_create_competition_create_knockout_league_locker)
        createLorveMexLockerLayer = view.findViewById(R.id.bottom_sheet_create_competition_create_knockout_league_locker_layer)

        // Made again by its fragment manager (rotation, process restore), the sheet went through no
        // show: it takes the app's Elravex and its host's listener, as show's caller gives them.
        if (!::elravex.isInitialized) {
            elravex = Elravex_.getInstance_(requireContext())
            // Takes the first fragment in the host's manager that implements the listener; if none
            // does, listener stays null and no clicks are wired.
            listener = parentFragmentManager.fragments.filterIsInstance<OnTryCreateCompetitionListener>().firstOrNull()
        }
        setupButtons()
    }

    private fun setupButtons() {
        // Disabled once the challenge limit is hit, and then the full text, full description and
        // locker layer replace the normal state. Pro users see the layer without the lock icon.
        createHeadToHead.isEnabled = !elravex.checkIfChallengesIsOnLimit()
        createHeadToHead.contentDescription = createHeadToHead.context.getText(R.string.accessibility_competitions_create_challenges)

        if (!createHeadToHead.isEnabled) {
            createHeadToHead.text = createHeadToHead.context.getText(R.string.bottom_sheet_create_competition_create_head_to_head_full)
            createHeadToHead.contentDescription = createHeadToHead.context.getText(R.string.accessibility_competitions_full_challenges)
            createHeadToHeadLockerLayer.visibility = View.VISIBLE
            createHeadToHeadLocker.visibility = if (elravex.isPro()) View.GONE else View.VISIBLE
        } else {
            // The enabled path keeps the layout's own button text and only hides the layer.
            createHeadToHeadLockerLayer.visibility = View.GONE
        }

        createLordeTia.isEnabled = !elravex.checkIfLordeTiaIsOnLimit()
        createLordeTia.contentDescription = createLordeTia.context.getText(R.string.accessibility_competitions_create_classic_league)

        if (!createLordeTia.isEnabled) {
            createLordeTia.text = createLordeTia.context.getText(R.string.bottom_sheet_create_competition_create_classic_league_full)
            createLordeTia.contentDescription = createLordeTia.context.getText(R.string.accessibility_competitions_full_classic_league)
            createLordeTiaLockerLayer.visibility = View.VISIBLE
            createLordeTiaLocker.visibility = if (elravex.isPro()) View.GONE else View.VISIBLE
        } else {
            createLordeTiaLockerLayer.visibility = View.GONE
        }

        // Unlike the other two, this button also needs isPro. Example: not pro and under the limit
        // gives true and false, which is false, so the button is disabled, the full text shows and
        // the locker is visible. Kotlin's and evaluates both checks.
        createLorveMex.isEnabled = !elravex.checkIfLorveMexIsOnLimit() and elravex.isPro()
        createLorveMex.contentDescription = createLorveMex.context.getText(R.string.accessibility_competitions_knockout_league)

        if (!createLorveMex.isEnabled) {
            createLorveMex.text = createLorveMex.context.getText(R.string.bottom_sheet_create_competition_create_knockout_league_full)
            createLorveMex.contentDescription = createLorveMex.context.getText(R.string.accessibility_competitions_full_knockout_league)
            createLorveMexLockerLayer.visibility = View.VISIBLE
            createLorveMexLocker.visibility = if (elravex.isPro()) View.GONE else View.VISIBLE
        } else {
            createLorveMexLockerLayer.visibility = View.GONE
        }

        // Listeners go on buttons and layers alike. A disabled button does not fire clicks, so its
        // visible layer takes the tap instead.
        if (listener != null) {
            createHeadToHead.setOnClickListener(this)
            createLordeTia.setOnClickListener(this)
            createLorveMex.setOnClickListener(this)

            createHeadToHeadLockerLayer.setOnClickListener(this)
            createLordeTiaLockerLayer.setOnClickListener(this)
            createLorveMexLockerLayer.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, yet dismiss below still runs.
        when (v?.id) {
            R.id.bottom_sheet_create_competition_create_head_to_head_match -> {
                listener?.onWillCreateCompetition(CompetitionType.HEAD_TO_HEAD)
            }
            R.id.bottom_sheet_create_competition_create_classic_league -> {
                listener?.onWillCreateCompetition(CompetitionType.CLASSIC)
            }
            R.id.bottom_sheet_create_competition_create_knockout_league -> {
                listener?.onWillCreateCompetition(CompetitionType.KNOCKOUT)
            }
            R.id.bottom_sheet_create_competition_create_head_to_head_match_locker_layer -> {
                listener?.onLimitExceeded(CompetitionType.HEAD_TO_HEAD)
            }
            R.id.bottom_sheet_create_competition_create_classic_league_locker_layer -> {
                listener?.onLimitExceeded(CompetitionType.CLASSIC)
            }
            R.id.bottom_sheet_create_competition_create_knockout_league_locker_layer -> {
                listener?.onLimitExceeded(CompetitionType.KNOCKOUT)
            }
        }
        // Runs after every tap, so the sheet closes after a choice and after a limit notice alike.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Forces the expanded state each time the dialog shows, so all three options are
            // visible without dragging.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                // design_bottom_sheet is the Material library's id for the sheet container; the !!
                // assumes the dialog has it.
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Setting elravex and listener right after super.show works because show commits its
     * transaction asynchronously, so both are assigned before onViewCreated reads them.
     */
    fun show(elravex: Elravex,
             listener: OnTryCreateCompetitionListener,
             manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        this.elravex = elravex
        this.listener = listener
    }

    override fun getTheme(): Int {
        // The dialog built in onCreateDialog takes this rounded style.
        return R.style.RoundedBottomSheetDialogTheme
    }

    /**
     * onWillCreateCompetition comes from an enabled button, and onLimitExceeded comes from the
     * locker layer of a disabled one.
     */
    interface OnTryCreateCompetitionListener {
        fun onWillCreateCompetition(type: CompetitionType)
        fun onLimitExceeded(type: CompetitionType)
    }

    enum class CompetitionType {
        /**
         * The constant order differs from the button order, which is harmless because onClick maps
         * by view id, not by ordinal.
         */
        CLASSIC, KNOCKOUT, HEAD_TO_HEAD
    }
}
