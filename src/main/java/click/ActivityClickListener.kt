package click

import android.view.View
import com.selvoro.cartolafc.customization.crest.CrestActivity
import com.selvoro.cartolafc.customization.type.Type

/**
 * The crest screen's action button (action 1): in EDITION it saves the centered crest ("Salvar
 * alterações"); otherwise it checks that the crest can be used and proceeds ("Avançar").
 */
class ActivityClickListener(private val activity: CrestActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 1) {
            if (activity.customizationType() == Type.EDITION) {
                activity.saveCrest()
            } else {
                activity.checkCrestAvailability()
            }
        }
    }
}
