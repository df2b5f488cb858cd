/*
 * Defines composable content as top-level lambda values that callers pass into composable slots.
 * The icon lambdas tint with the theme's onPrimary color, so they suit surfaces drawn in the
 * primary color. The header lambda has a LazyItemScope receiver, so it can only be invoked inside
 * a lazy list item.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

/**
 * Passes whatever SnackbarHostState the slot supplies straight to ElravexSnackBarHost without
 * adding anything.
 */
internal val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { ElravexSnackBarHost(it) }

/**
 * The contentDescription gives the icon a spoken label for accessibility services, and the tint is
 * read from MaterialTheme each time it composes.
 */
internal val settingsIconLambda: @Composable () -> Unit =
    {
        Icon(
            painterResource(id = com.selvoro.cartolafc.dralelio.R.drawable.ic_settings),
            contentDescription = "Configurações",
            tint = MaterialTheme.colors.onPrimary
        )
    }

/**
 * Built like the settings icon, with only the drawable and the spoken label changed.
 */
internal val exitIconLambda: @Composable () -> Unit =
    {
        Icon(
            painterResource(id = com.selvoro.cartolafc.dralelio.R.drawable.ic_exit),
            contentDescription = "Sair do bolão",
            tint = MaterialTheme.colors.onPrimary
        )
    }

/**
 * Emits three stacked children: a title limited to one line that ends in an ellipsis when too
 * long, a row of column labels, and a divider with 5dp of space above it.
 */
internal val standingsLambda: @Composable LazyItemScope.() -> Unit =
    {
        Text(
            text = "Classificação geral",
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PrimaryStyle,
        )
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because the row uses SpaceBetween, this label sits at the start and the next at the
            // end, and mergeDescendants makes accessibility read the two labels as one node.
            Text(
                text = "Posição",
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                style = TitleStyle
            )
            Text(
                text = "Pontuação",
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                style = TitleStyle
            )
        }

        Divider(modifier = Modifier.padding(top = 5.dp))
    }
