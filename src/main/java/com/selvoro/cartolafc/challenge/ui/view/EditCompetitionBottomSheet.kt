/*
 * A bottom-sheet menu of six action buttons whose visible subset depends on the caller's role; a
 * tap is reported to an EditCompetitionListener and then the sheet closes. Callers open it through
 * showWithListener, which stores the mode and listener. onCreateView builds the binding by hand
 * from the button_grid layout, and onViewCreated wires clicks and sets visibility from the mode.
 * onClick maps the tapped view's ID to one listener method. Mode and listener live only in fields,
 * so they must be set before the view is created.
 */
package com.selvoro.cartolafc.challenge.ui.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.FragmentManager
import com.selvoro.cartolafc.challenge.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.viewbinding.ButtonGridBinding

class EditCompetitionBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    enum class Mode {
        OWNER,
        OPPONENT_LEADER,
        PARTICIPANT
    }

    /**
     * Built in onCreateView and read in onViewCreated; null before the view exists.
     */
    private var binding: ButtonGridBinding? = null
    private lateinit var mode: Mode
    private lateinit var listener: EditCompetitionListener

    /**
     * Applies the app's bottom-sheet dialog style instead of the default one.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Only this method sets mode and listener; a sheet recreated without them is dismissed.
     */
    fun showWithListener(
        mode: Mode,
        listener: EditCompetitionListener,
        fragmentManager: FragmentManager
    ) {
        // show commits its fragment transaction asynchronously, so these assignments still happen
        // before onViewCreated runs.
        super.show(fragmentManager, "tag")
        this.mode = mode
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // ExpandBottomSheetOnShowListener runs when the dialog is displayed.
        dialog.setOnShowListener(ExpandBottomSheetOnShowListener())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment adds the returned root to the container itself.
        val view = inflater.inflate(R.layout.button_grid, container, false)

        // Every child view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup searches the inflated view's descendants by ID; a missing view throws at
        // once with its resource name, so a changed layout fails here rather than at first use.
        val button1 = ViewBindings.findChildViewById(view, R.id.button1) as AppCompatButton? ?: missingView(R.id.button1)
        val frame1 = ViewBindings.findChildViewById(view, R.id.frame1) as FrameLayout? ?: missingView(R.id.frame1)
        val button2 = ViewBindings.findChildViewById(view, R.id.button2) as AppCompatButton? ?: missingView(R.id.button2)
        val frame2 = ViewBindings.findChildViewById(view, R.id.frame2) as FrameLayout? ?: missingView(R.id.frame2)
        val button3 = ViewBindings.findChildViewById(view, R.id.button3) as AppCompatButton? ?: missingView(R.id.button3)
        val frame3 = ViewBindings.findChildViewById(view, R.id.frame3) as FrameLayout? ?: missingView(R.id.frame3)
        val button4 = ViewBindings.findChildViewById(view, R.id.button4) as AppCompatButton? ?: missingView(R.id.button4)
        val frame4 = ViewBindings.findChildViewById(view, R.id.frame4) as FrameLayout? ?: missingView(R.id.frame4)
        val button5 = ViewBindings.findChildViewById(view, R.id.button5) as AppCompatButton? ?: missingView(R.id.button5)
        val frame5 = ViewBindings.findChildViewById(view, R.id.frame5) as FrameLayout? ?: missingView(R.id.frame5)
        val button6 = ViewBindings.findChildViewById(view, R.id.button6) as AppCompatButton? ?: missingView(R.id.button6)
        val frame6 = ViewBindings.findChildViewById(view, R.id.frame6) as FrameLayout? ?: missingView(R.id.frame6)

        // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException.
        val root = view as FrameLayout
        binding = ButtonGridBinding(
            root, button1, frame1, button2, frame2, button3,
            frame3, button4, frame4, button5, frame5, button6,
            frame6
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading an unset lateinit field would throw UninitializedPropertyAccessException, so the
        // sheet closes before touching either one.
        if (!::mode.isInitialized || !::listener.isInitialized) {
            dismiss()
            return
        }
        val currentMode = mode

        // All six buttons share this fragment as their click listener; hidden ones simply cannot
        // be tapped.
        binding?.clubButtonGrid2?.setOnClickListener(this)
        binding?.clubButtonGrid1?.setOnClickListener(this)
        binding?.clubButtonGrid0?.setOnClickListener(this)
        binding?.clubButtonGrid5?.setOnClickListener(this)
        binding?.clubButtonGrid3?.setOnClickListener(this)
        binding?.clubButtonGrid4?.setOnClickListener(this)

        // OWNER shows four entries, OPPONENT_LEADER two, and PARTICIPANT only
        // clubButtonGrid4Layout; each branch sets all six layouts explicitly, so nothing depends
        // on the visibility declared in the layout file.
        when (currentMode) {
            Mode.OWNER -> {
                binding?.clubButton2Layout?.visibility = View.VISIBLE
                binding?.clubButtonGrid1Layout?.visibility = View.VISIBLE
                binding?.clubButtonGrid0Layout?.visibility = View.VISIBLE
                binding?.clubButtonGrid5Layout?.visibility = View.GONE
                binding?.clubButtonGrid3Layout?.visibility = View.VISIBLE
                binding?.clubButtonGrid4Layout?.visibility = View.GONE
            }
            Mode.OPPONENT_LEADER -> {
                binding?.clubButton2Layout?.visibility = View.GONE
                binding?.clubButtonGrid1Layout?.visibility = View.VISIBLE
                binding?.clubButtonGrid0Layout?.visibility = View.GONE
                binding?.clubButtonGrid5Layout?.visibility = View.GONE
                binding?.clubButtonGrid3Layout?.visibility = View.GONE
                binding?.clubButtonGrid4Layout?.visibility = View.VISIBLE
            }
            Mode.PARTICIPANT -> {
                binding?.clubButton2Layout?.visibility = View.GONE
                binding?.clubButtonGrid1Layout?.visibility = View.GONE
                binding?.clubButtonGrid0Layout?.visibility = View.GONE
                binding?.clubButtonGrid5Layout?.visibility = View.GONE
                binding?.clubButtonGrid3Layout?.visibility = View.GONE
                binding?.clubButtonGrid4Layout?.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View?) {
        // Dispatch is by view ID, so these cases must stay in step with the button IDs in
        // button_grid.
        when (view?.id) {
            R.id.button1 -> listener.onEdit()
            R.id.button2 -> listener.onInvite()
            R.id.button3 -> listener.onShare()
            R.id.button4 -> listener.delete()
            R.id.button5 -> listener.onLeave()
            R.id.button6 -> listener.onTransfer()
        }
        // Runs for every click, including IDs with no matching case, so any tap closes the sheet.
        dismiss()
    }

    /**
     * Implemented by the host; one method is called per handled tap, just before the sheet
     * dismisses.
     */
    interface EditCompetitionListener {
        fun onEdit()
        fun onInvite()
        fun onShare()
        fun onTransfer()
        fun delete()
        fun onLeave()
    }
}
