/*
 * Confirms the comparison. It logs the same event to two analytics sinks, returns the selected
 * athlete ids to the caller as an IntArray extra under "list" with RESULT_OK, and then closes the
 * activity.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import app.analytics.Event2
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.State
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

/**
 * The array always has two slots. A slot with no selected athlete, or an athlete with a null
 * athleteId, stays 0. For example, a single selected athlete with id 12 gives [12, 0].
 */
internal fun CompareConfirmClick(activity: CompareAthletesActivity, listSelectedState: State<List<CompareAthletesViewModel>?>): () -> Unit = {
    val tracking = activity.analytics
    val category = Category.CENTRAL_PRO
    val action = Action.COMPARE_SELECTED_ATHLETES
    val label = Label.COMPARE_SELECTED_ATHLETES
    tracking.tracker.trackAction(Event2(category.value, action.value, null, label.value))
    tracking.settings.trackEvent(category.value, action.value, null, label.value)
    val extras = Bundle()
    val intArray = IntArray(2)
    listSelectedState.value?.forEachIndexed { index, item ->
        intArray[index] = item.athleteId ?: 0
    }
    extras.putIntArray("list", intArray)
    activity.setResult(Activity.RESULT_OK, Intent().putExtras(extras))
    activity.finish()
}
