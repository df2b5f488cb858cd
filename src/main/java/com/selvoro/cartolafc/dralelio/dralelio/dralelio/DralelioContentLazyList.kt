package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import classification.ClassificationItemViewModel
import classification.MyClassificationViewModel
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view.DralelioHeaderViewModel

internal fun dralelioContentLazyList(
    headerState: State<DralelioHeaderViewModel?>,
    myClassificationState: State<MyClassificationViewModel?>,
    generalClassificationState: State<List<ClassificationItemViewModel>?>,
    activity: DralelioActivity
): (LazyListScope.() -> Unit) {
    // States are read inside the returned block, so each rebuild of the list picks up their
    // current values.
    return {
        // The header and the user's own entry are each skipped while their state is null.
        headerState.value?.let { headerViewModel -> c(null, null, dralelioHeaderLambda(headerViewModel, activity)) }
        myClassificationState.value?.let { classificationViewModel ->
            c(null, null, myClassificationLambda(classificationViewModel))
        }
        // An empty ranking counts as missing: neither the standings header nor any row is added.
        generalClassificationState.value?.takeIf(List<ClassificationItemViewModel>::isNotEmpty)?.let { classifications ->
            c(null, null, standingsLambda)
            classifications.forEach { item ->
                // The user's own entry is added through d, every other entry through c.
                when (item.isMe) {
                    true -> d(null, null, highlightedClassificationItemContent(item))
                    false -> c(null, null, classificationItemContent(item))
                }
            }
        }
    }
}
