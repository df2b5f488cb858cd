/*
 * Builds the composable body of the user's own ranking row. dralelioContentLazyList chooses it
 * when isMe is true. It draws the item's ClassificationItemLayout with a Divider under it.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import classification.ClassificationItemViewModel
import com.selvoro.cartolafc.dralelio.dralelio.dralelio.classification.ClassificationItemLayout

internal fun highlightedClassificationItemContent(item: ClassificationItemViewModel): @Composable (LazyItemScope.() -> Unit) =
    {
        ClassificationItemLayout(item = item)
        Divider()
    }
