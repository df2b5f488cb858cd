/*
 * Draws content on a hexagon with a thin outline: an outer hexagon painted with a brush or solid
 * colour, and an inner hexagon inset by 1dp and painted with the background colour. Both come from
 * the drawHexagon modifier. It computes six vertices from the layout size, rounds their corners
 * with RoundedPolygon and paints the path behind the content, centred in the area. The isSquared
 * flag picks vertex radii suited to a square area or to a wide one.
 */
package com.selvoro.cartolafc.ui.theme

import android.graphics.PointF
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.toPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.translate
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * The outer hexagon shows only in the 1dp gap around the inner one, so it reads as a border; a
 * null brush makes that border the solid hexagonDefault colour.
 */
@Composable
fun HexagonBackgroundGradient(
    modifier: Modifier = Modifier,
    brush: Brush? = Brush.linearGradient(
        colors = listOf(
            ElravexColors.gradientStart.copy(alpha = 0.5f),
            ElravexColors.gradientEnd,
            ElravexColors.gradientEnd,
        )
    ),
    backgroundColor: Color = ElravexColors.hexagonBackground.copy(alpha = 0.9F),
    isSquared: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier.drawHexagon(
            color = ElravexColors.hexagonDefault,
            brush = brush,
            isSquared = isSquared
        )
    ) {
        // The padding comes before the drawing, so the inner hexagon is sized to the outer box
        // minus 1dp on each side, and the content is laid out inside it.
        Box(
            modifier = Modifier
                .padding(1.dp)
                .drawHexagon(
                    color = backgroundColor,
                    isSquared = isSquared
                ) then Modifier.fillMaxSize(),
            content = content
        )
    }
}

/**
 * A non-null brush wins over color, and each corner is rounded by a fixed 6 pixels whatever the
 * size.
 */
fun Modifier.drawHexagon(
    color: Color = ElravexColors.hexagonDefault,
    brush: Brush? = null,
    isSquared: Boolean
) = this.drawWithCache {
    onDrawBehind {
        // Vertices are built around the origin; the path is moved to the centre of the area when drawn
        val vertices = if (isSquared) {
            // Side vertices use a radius 1.2 times the top and bottom one: for 100 by 100, r is 50
            // and R is 60, so the 45 degree vertex lands near (42.4, 42.4) and the 90 degree one
            // at (0, 50), with y pointing down.
            val r = size.minDimension * 1 / 2
            val R = size.minDimension * 1.2f / 2
            floatArrayOf(
                polarToPoint(R, 45f.toRadians()).x, polarToPoint(R, 45f.toRadians()).y,
                polarToPoint(r, 90f.toRadians()).x, polarToPoint(r, 90f.toRadians()).y,
                polarToPoint(R, 135f.toRadians()).x, polarToPoint(R, 135f.toRadians()).y,
                polarToPoint(R, 225f.toRadians()).x, polarToPoint(R, 225f.toRadians()).y,
                polarToPoint(r, 270f.toRadians()).x, polarToPoint(r, 270f.toRadians()).y,
                polarToPoint(R, 315f.toRadians()).x, polarToPoint(R, 315f.toRadians()).y,
            )
        } else {
            // For 200 by 100, R is 100 and r2 is 50, so the 27 degree vertex falls near (89.1,
            // 45.4), spanning almost the full width.
            val r2 = size.minDimension / 2
            val R = size.maxDimension / 2
            floatArrayOf(
                polarToPoint(R, 27f.toRadians()).x, polarToPoint(R, 27f.toRadians()).y,
                polarToPoint(r2, 90f.toRadians()).x, polarToPoint(r2, 90f.toRadians()).y,
                polarToPoint(R, 153f.toRadians()).x, polarToPoint(R, 153f.toRadians()).y,
                polarToPoint(R, 207f.toRadians()).x, polarToPoint(R, 207f.toRadians()).y,
                polarToPoint(r2, 270f.toRadians()).x, polarToPoint(r2, 270f.toRadians()).y,
                polarToPoint(R, 333f.toRadians()).x, polarToPoint(R, 333f.toRadians()).y
            )
        }

        // Vertices are listed in angle order so the outline goes round once, with one rounding
        // entry for each of the six vertices.
        val hexagonPath = RoundedPolygon(
            vertices = vertices,
            perVertexRounding = listOf(
                CornerRounding(radius = 6f),
                CornerRounding(radius = 6f),
                CornerRounding(radius = 6f),
                CornerRounding(radius = 6f),
                CornerRounding(radius = 6f),
                CornerRounding(radius = 6f),
            )
        )
        val androidPath = hexagonPath.toPath()

        translate(size.width / 2f, size.height / 2f) {
            if (brush != null) {
                drawPath(
                    androidPath.asComposePath(),
                    brush = brush
                )
            } else {
                drawPath(path = androidPath.asComposePath(), color = color)
            }
        }
    }
}

/**
 * Returns the point at distance r and angle theta, in radians, from the origin.
 */
private fun polarToPoint(r: Float, theta: Float) = PointF().apply {
    set(0f, 0f)
    offset(
        r * cos(theta),
        r * sin(theta)
    )
}

/**
 * Converts degrees to radians, so 90f gives about 1.571.
 */
fun Float.toRadians() = this * PI.toFloat() / 180f
