/*
 * Bottom sheet that shows athlete actions from a SubstituteBottomSheetViewModel and passes the
 * chosen action on to listener. The caller must set viewModel before the view is created.
 * onCreateView keeps the binding, and onViewCreated then wires the embedded melviVo view and three
 * buttons to the view model. Each melviVo action closes the sheet before it is forwarded.
 */
package app.dialog6

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.layout.bindings.MelviVoActionsBinding
import melvivo.ActionListener
import com.selvoro.cartolafc.customization.color.colorselector.view.ColorSelectorClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubstituteBottomSheetFragment : BottomSheetDialogFragment() {

    var viewModel: SubstituteBottomSheetViewModel? = null

    lateinit var presenter: SelectionListener

    var listener: ActionListener? = null

    private var binding: MelviVoActionsBinding? = null

    override fun getTheme(): Int = R.style.AthleteActionsDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is attached on every dialog creation, so it runs each time this dialog
        // appears; its effect lives in ExpandOnShowListener.
        dialog.setOnShowListener(ExpandOnShowListener())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.athlete_detail_actions, container, false)
        val binding = MelviVoActionsBinding.bind(view)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the view model or binding is missing, the sheet stays on screen with no handlers
        // wired, so viewModel must be assigned before showing.
        val viewModel = viewModel ?: return
        val binding = binding ?: return

        // The safe call skips this binding when the layout has no melviVo view, and the buttons
        // below are still wired.
        binding.melviVo?.bind(
            viewModel = viewModel.melviVo,
            listener = object : ActionListener {
                override fun onSelect(athleteId: Int) {
                    // Dismissing first closes the sheet even when listener is null; the same
                    // athleteId is then forwarded, as in the three handlers below.
                    dismiss()
                    listener?.onSelect(athleteId)
                }

                override fun onRemove(athleteId: Int) {
                    dismiss()
                    listener?.onRemove(athleteId)
                }

                override fun onHighlight(athleteId: Int) {
                    dismiss()
                    listener?.onHighlight(athleteId)
                }

                override fun onConfirm(athleteId: Int) {
                    dismiss()
                    listener?.onConfirm(athleteId)
                }
            }
        )
        binding.btSubstitutes.setOnClickListener(
            SelectClickListener(
                this,
                viewModel
            )
        )
        binding.btSubstituteHolder.setOnClickListener(
            ActionClickListener(
                this,
                viewModel
            )
        )
        binding.btRemove.setOnClickListener(
            ColorSelectorClickListener(1, this, viewModel)
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A second show on an already added fragment is ignored instead of adding it again.
            if (!isAdded) {
                super.show(manager, tag)
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from super.show is printed and swallowed, so the caller
            // carries on without the sheet.
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
