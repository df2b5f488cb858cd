/*
 * Bottom sheet that shows an athlete's action buttons. Callers set viewModel and callback before
 * the view is created, and onViewCreated binds both; a null viewModel leaves every button unbound.
 * Each action from the inner button view dismisses the sheet first and then passes the position to
 * callback. The remaining buttons get click listeners built from this fragment and the view model.
 */
package melvivo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.layout.bindings.MelviVoButtonsBinding
import com.selvoro.cartolafc.challenge.ui.PersonTypeClickListener
import com.selvoro.cartolafc.lineupview.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MelviVoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read only in onViewCreated, so a value assigned after the view exists is not shown.
     */
    var viewModel: AthleteBottomSheetViewModel? = null
    var listener: SelectionListener? = null
    private var binding: MelviVoButtonsBinding? = null

    var callback: ActionListener? = null

    override fun getTheme() = R.style.TransparentBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is attached before the dialog is returned, so it fires when the dialog
        // first appears.
        dialog.setOnShowListener(SheetShowListener())
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MelviVoButtonsBinding.inflate(inflater, container, false).apply {
            // Keeps the binding so onViewCreated can reach the inflated buttons.
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel?.let { viewModel ->
            binding?.melviVo?.bind(viewModel.melviVo, object : ActionListener {
                override fun onSelect(position: Int) {
                    // The sheet is dismissed before forwarding; with a null callback the action
                    // only closes the sheet.
                    dismiss()
                    callback?.onSelect(position)
                }

                override fun onRemove(position: Int) {
                    dismiss()
                    callback?.onRemove(position)
                }

                override fun onHighlight(position: Int) {
                    dismiss()
                    callback?.onHighlight(position)
                }

                override fun onConfirm(position: Int) {
                    dismiss()
                    callback?.onConfirm(position)
                }
            })

            binding?.btSubstitutes?.setOnClickListener(DismissClickListener(this, viewModel))

            binding?.btSubstituteHolder?.apply {
                // A null captainButtonText hides the holder and blanks its text, so no stale label
                // remains.
                visibility = if (viewModel.captainButtonText != null) View.VISIBLE else View.GONE
                text = viewModel.captainButtonText?.label ?: ""
                val listener = PersonTypeClickListener(this@MelviVoBottomSheet, viewModel, 1)

                setOnClickListener(listener)
            }

            binding?.btRemove?.setOnClickListener(DetailClickListener(this, viewModel))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Skips showing when the fragment is already added, and an IllegalStateException from
            // the transaction is printed instead of crashing.
            if (!isAdded) {
                super.show(manager, tag)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
