/*
 * Holds two shared composable lambdas for the lineup assistant card, each created once as a field
 * of this object so every use gets the same instance. The first lambda draws a row with a
 * stretching text column beside a fixed-size image. The second renders
 * MastercatLineupAssistantCardLayout with its default arguments.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Shared composable lambdas for the lineup assistant card: its content and the card with default arguments.
 */
object `ComposableSingletons$MastercatLineupAssistantCardLayoutKt` {
    /**
     * Card body content: a heading, a one-line description and an action label, with an image on
     * the right.
     */
    @JvmField
    val lambda1: ComposableLambda =
        composableLambdaInstance(-69963952, false, @Composable {
            // The 12dp start padding matches the 12dp end padding on the image, so the content is
            // inset by the same amount on both sides.
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the column all the width the 85dp image leaves, so long text
                // wraps instead of pushing the image out. The 20dp end padding keeps a gap before
                // the image.
                Column(
                    modifier = Modifier.padding(end = 20.dp).weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = "AVALIE A SUA ESCALA\u00c7\u00c3O",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = TextStyles.title
                    )
                    Text(
                        text = "O Gato Mestre analisa seus atletas titulares a cada rodada.",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 12.sp,
                        style = TextStyles.body
                    )
                    // Uses the primary color and the title style so it reads as an action, unlike
                    // the two onSurface lines above it.
                    Text(
                        text = "GERAR NOVA AN\u00c1LISE",
                        color = MaterialTheme.colors.primary,
                        fontSize = 12.sp,
                        style = TextStyles.title
                    )
                }
                // The size is set before the padding, so the 85dp box includes the 12dp end
                // padding and the image gets 73x85dp. ContentScale.Fit scales it to fit inside
                // that area. No content description is given.
                ElravexImage(
                    2131231917,
                    null,
                    Modifier.width(85.dp).height(85.dp).padding(end = 12.dp),
                    ContentScale.Fit,
                    Alignment.Center
                )
            }
        })

    /**
     * Calls the card with no arguments, so every parameter takes its default value.
     */
    @JvmField
    val lambda2: ComposableLambda =
        composableLambdaInstance(225038015, false, @Composable { MastercatLineupAssistantCardLayout() })
}
