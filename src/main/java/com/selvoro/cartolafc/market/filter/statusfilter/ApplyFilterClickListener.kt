/*
 * Turns the checked chips of the status filter screen into a status filter, publishes it to the
 * controller's filter source, then sets an OK result and closes the activity. The ids come from
 * the Int tags that FilterOptionsObserver puts on each chip.
 */
package com.selvoro.cartolafc.market.filter.statusfilter

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import app.athlete.filter.AthleteFilter

class ApplyFilterClickListener(
    private val activity: StatusFilterActivity
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val controller = activity.controller.value
        with(activity) {
            // Ids of the checked status items, or null when nothing is checked
            var indexes: List<Int>? = null
            indexes = mutableListOf<Int>().apply {
                binding.buttonBar.run{
                    for (i in 0..childCount) {
                        getChildAt(i)?.run {
                            // Only chips whose tag is an Int contribute an id; other tags are
                            // skipped.
                            if (findViewById<CheckBox>(R.id.chip).isChecked) {
                                (tag as? Int)?.let(::add)
                            }
                        }
                    }
                }
            }.takeIf(MutableList<Int>::isNotEmpty)
            // With no chip checked, a filter is still published, holding an empty id list.
            indexes = indexes?.let(::ArrayList) ?: emptyList()

            controller.filterResultSource.publish(
                AthleteFilter.StatusFilter(indexes)
            ).let {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }
}
