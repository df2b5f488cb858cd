/*
 * Expands a bottom sheet dialog fully as soon as it shows.
 */
package tv.com.selvoro.globocastsdk.view.deviceList

import android.app.Dialog
import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the device list's sheet fully once it shows. */
internal class DialogShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    /**
     * Any dialog that is not a BottomSheetDialog makes this do nothing. The dialog held here is
     * used, not the argument.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
