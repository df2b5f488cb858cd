/*
 * Wraps DralelioContent in a composable lambda that the activity's layout can take as its content
 * slot. The lambda captures the State objects themselves, not their current values. This means
 * reading happens later, inside DralelioContent. If this function unwrapped them with .value, it
 * would itself read every header, classification and rule change.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import classification.ClassificationItemViewModel
import classification.MyClassificationViewModel
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.DralelioHeaderViewModel

/**
 * Passes the State holders through unread, so only DralelioContent reads their values.
 */
@Composable
fun dralelioContentLambda(
    activity: DralelioActivity,
    modifier: Modifier,
    headerState: State<DralelioHeaderViewModel?>,
    myClassificationState: State<MyClassificationViewModel?>,
    generalClassificationState: State<List<ClassificationItemViewModel>?>,
    newRuleState: State<String>
): @Composable (() -> Unit) {
    // The returned lambda calls DralelioContent with the activity as receiver. Its arguments are
    // modifier, header, own classification, general classification and new rule, in that order.
    return {
        activity.DralelioContent(
            modifier,
            headerState,
            myClassificationState,
            generalClassificationState,
            newRuleState
        )
    }
}
