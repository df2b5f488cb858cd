package app.color

import android.app.Activity
import android.view.View
import app.options.OptionStoreImpl
import athlete.assortment.AthleteAssortmentViewModel
import com.selvoro.cartolafc.market.sort.SortActivity

/**
 * A tap on one of the sort screen's unlocked options (kind 1, the one use): the option becomes the
 * market's sort order and the screen closes with RESULT_OK, so the market reloads in that order.
 */
class OnClickCallback(
    private val kind: Int,
    private val target: Any,
    private val item: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = target as SortActivity
        OptionStoreImpl.INSTANCE.setOption((item as AthleteAssortmentViewModel).assortment)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
