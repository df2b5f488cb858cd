/*
 * Runs a drawing block on an outer draw scope after pointing that scope's draw context at another
 * scope's density, layout direction, canvas, size and layer, so the block draws onto the other
 * scope's canvas. Afterwards the outer context gets its earlier values back.
 */
package androidx.compose.ui.graphics.drawscope

internal class `DrawScope$record$1`(
    private val outer: DrawScope,
    private val block: DrawScope.() -> Unit
) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        with(drawScope.drawContext) {
            // Captured before the swap so the finally block can put every value back.
            val previousDensity = outer.drawContext.density
            val previousLayoutDirection = outer.drawContext.layoutDirection
            val previousCanvas = outer.drawContext.canvas
            val previousSize = outer.drawContext.size
            val previousLayer = outer.drawContext.layer

            // Point the outer scope's draw context at the recording scope's state while the block runs
            outer.drawContext.apply {
                density = drawScope.drawContext.density
                layoutDirection = drawScope.drawContext.layoutDirection
                canvas = drawScope.drawContext.canvas
                size = drawScope.drawContext.size
                layer = drawScope.drawContext.layer
            }

            // Inside the with block, canvas is the recording scope's canvas; save and restore keep
            // the block's transforms and clips from leaking out.
            canvas.save()
            try {
                block.invoke(outer)
            } finally {
                // Runs even if the block throws, so the outer scope does not keep the recording
                // state.
                canvas.restore()
                outer.drawContext.apply {
                    density = previousDensity
                    layoutDirection = previousLayoutDirection
                    canvas = previousCanvas
                    size = previousSize
                    layer = previousLayer
                }
            }
        }
    }
}
