package com.selvoro.cartolafc.lineupview.view

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws the captured content into the scope it is invoked with.
internal class LineUpLayoutDrawContentLambda(private val drawScope: ContentDrawScope) : Function1<DrawScope, Unit> {
    /**
     * The scope argument is ignored; drawing always targets the captured ContentDrawScope.
     */
    override fun invoke(scope: DrawScope) = drawScope.drawContent()
}
