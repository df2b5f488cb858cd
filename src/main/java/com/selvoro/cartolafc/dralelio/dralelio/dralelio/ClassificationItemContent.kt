/*
 * Builds the composable body of one plain ranking row: the item's ClassificationItemLayout with a
 * Divider under it, so a line separates consecutive rows in the list.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import classification.ClassificationItemViewModel
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.classification.ClassificationItemLayout

/**
 * dralelioContentLazyList uses this for every ranking entry whose isMe is false.
 */
internal fun classificationItemContent(item: ClassificationItemViewModel): @Composable (LazyItemScope.() -> Unit) =
    {
        ClassificationItemLayout(item = item)
        Divider()
    }
