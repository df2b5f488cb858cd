/*
 * Builds the content of the dralelio screen's lazy list from three nullable states. The order is
 * fixed: the header item, then the user's own classification summary, then a standings heading
 * followed by one row per ranking entry. A section is left out while its state is null. The
 * ranking section is also left out for an empty list, so the standings heading never appears above
 * zero rows.
 */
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
    // Every item is added with a null key and null content type, so the list tells items apart
    // only by position. For example, a header, an own summary and three entries give 1 + 1 + 1 + 3
    // = 6 items. If the header is null, each later item moves up one index.
    return {
        headerState.value?.let { headerViewModel -> item(null, null) { with(DralelioContentHeaderItem(headerViewModel, activity)) { Content() } } }
        myClassificationState.value?.let { classificationViewModel ->
            item(null, null) { with(DralelioContentClassificationHeader(classificationViewModel)) { Content() } }
        }
        generalClassificationState.value?.takeIf(List<ClassificationItemViewModel>::isNotEmpty)?.let { classifications ->
            item(null, null, standingsLambda)
            classifications.forEach { item ->
                // The user's own entry is drawn highlighted, every other entry plain.
                when (item.isMe) {
                    true -> item(null, null, highlightedClassificationItemContent(item))
                    false -> item(null, null, classificationItemContent(item))
                }
            }
        }
    }
}
