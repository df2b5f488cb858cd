/*
 * Holds reusable Compose content for a missions screen: two feedback icons, an info icon, a reward
 * section and a reward info row. Each is a lambda stored as a property of a singleton object, so
 * callers pass these same instances into content slots instead of calling functions. Colors are
 * read from MaterialTheme while composing, so the output follows whichever theme surrounds the
 * call site. The shown texts and the reward name are literals, not string resources.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The first two lambdas take a RowScope receiver, so they fit only slots whose content runs inside
 * a Row, while the others take no receiver and can go anywhere.
 */
object MissionsActivityComposables {

    // Button content for the "dislike" feedback action
    val naoGosteiIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_nao_gostei),
            contentDescription = "Não gostei",
            tint = MaterialTheme.colors.primary
        )
    }

    // Button content for the "like" feedback action
    val gosteiIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_gostei),
            contentDescription = "Gostei",
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * Tinted with onPrimary rather than primary, so the icon is meant to sit on a primary-colored
     * background to stay visible.
     */
    val saibaMaisIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_challenges_info),
            contentDescription = "Saiba mais",
            tint = MaterialTheme.colors.onPrimary
        )
    }

    /**
     * Stacks a centered header row above the reward row, with 8dp of padding around them and 8dp
     * between them.
     */
    val recompensaSection: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The pin icons on both sides frame the header text and have no content description,
            // so accessibility services skip them as decorative.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_pin_left),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary
                )
                Text(
                    "RECOMPENSA",
                    color = MaterialTheme.colors.primary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.chatListChatText,
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_pin_right),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This image is 60dp, larger than the 48dp one in zenveVexInfoLambda, because it
                // is the main visual of the section.
                ElravexImage(
                    R.drawable.ic_super_cards,
                    null,
                    Modifier
                        .size(60.dp)
                )
                Text(
                    text = "Super Cards 2024",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.chatListChatText,
                )
            }
        }
    }

    /**
     * Lays out a fixed-size image on the left and a text column on the right, inside 16dp padding.
     */
    val zenveVexInfoLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ElravexImage(
                R.drawable.ic_super_cards,
                null,
                Modifier
                    .size(48.dp)
            )
            // Weight 1f makes the column take all width left after the 48dp image and 8dp gap, so
            // long text wraps instead of pushing the row wider.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Limited to one line, so a longer title is cut off instead of adding height.
                Text(
                    text = "Super Cards 2024",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    maxLines = 1,
                    style = TextStyles.chatListChatText
                )
                // Has no line limit and wraps within the weighted column, and the 16sp line height
                // keeps the lines evenly spaced.
                Text(
                    text = "Os Super Cards estarão disponíveis para você assim que a temporada acabar!",
                    color = MaterialTheme.colors.secondary,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    style = TextStyles.subText
                )
            }
        }
    }

}
