// Stand-in for material-icons-extended's Icons.Filled.ThumbDown (that artifact is not served to
// this build): the core ThumbUp icon's paths turned upside down.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPath

private val thumbDown: ImageVector by lazy {
    val up = Icons.Filled.ThumbUp
    val builder = ImageVector.Builder("Filled.ThumbDown", up.defaultWidth, up.defaultHeight, up.viewportWidth, up.viewportHeight)
    builder.addGroup(rotate = 180f, pivotX = up.viewportWidth / 2, pivotY = up.viewportHeight / 2)
    up.root.filterIsInstance<VectorPath>().forEach { builder.addPath(it.pathData, it.pathFillType, fill = it.fill) }
    builder.clearGroup()
    builder.build()
}

val Icons.Filled.ThumbDown: ImageVector
    get() = thumbDown
