package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.selvoro.cartolafc.R

/**
 * Tells a free user that the locked stickers come with PRO. Its action button runs onActionClick
 * and closes the dialog.
 */
class StickerInfoDialog(private val context: Context) {

    var onActionClick: () -> Unit = {}

    fun show() {
        AlertDialog.Builder(context)
            .setTitle(R.string.whatsapp_pro_stickers_pack_name)
            .setMessage(R.string.whatsapp_stickers_pro_info)
            .setPositiveButton(R.string.landing_page_buy) { _, _ -> onActionClick() }
            .show()
    }
}
