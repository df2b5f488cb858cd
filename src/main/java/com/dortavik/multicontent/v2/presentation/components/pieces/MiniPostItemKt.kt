/*
 * Renders a card for a post: an image loaded from a URL, a description that collapses to three
 * lines, a "view more/less" toggle, a tenant-coloured button, and a MulticontentText block. The
 * only local state is a remembered expanded flag, which the toggle flips and the description's
 * line limit reads. The tenant's hex colour sets the toggle text and the button background. Both
 * the button and MulticontentText report clicks through the same onLinkClicked callback, so one
 * handler receives all link events from the card.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.R
import com.dortavik.multicontent.v2.presentation.components.text.MulticontentText
import androidx.compose.ui.res.stringResource
import com.dortavik.multicontent.v2.presentation.theme.defaultFontFamily
import com.dortavik.multicontent.v2.presentation.theme.toColor

/**
 * Caller supplies image, description and tenant. The remaining parameters have defaults, so a bare
 * call shows empty extra text, and the button passes the default url to a no-op callback.
 */
@Composable
fun MiniPostItem(
    postImage: String,
    description: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle(
        color = Color.DarkGray,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = defaultFontFamily
    ),
    tenant: Tenant,
    text: String = "",
    url: String = "",
    onLinkClicked: (String) -> Unit = {},
) {
    // Starts collapsed. remember keeps the flag across recompositions, but it resets whenever this
    // item leaves composition and is recreated.
    var isExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 8.dp)
            .background(MaterialTheme.colors.surface)
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = Color.Transparent,
                shape = RoundedCornerShape(8.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // Coil loads postImage asynchronously and shows the gradient painter until it arrives.
        // Crop scales the image to fill the full width at a fixed 200dp height, trimming whatever
        // overflows.
        AsyncImage(
            model = postImage,
            contentDescription = "MiniPost",
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            placeholder = BrushPainter(
                Brush.linearGradient(listOf(Color(0xF0000000), Color(0xFFDDDDDD)))
            ),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.height(16.dp))
        // Collapsed, maxLines is 3 with an ellipsis, so a five-line description shows three lines
        // ending in "…". Expanded, Int.MAX_VALUE removes the limit and all five show.
        // animateContentSize animates the height change between the two.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(horizontal = 16.dp),
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            style = textStyle,
            maxLines = if (isExpanded) Int.MAX_VALUE else 3
        )
        // The toggle below is always shown, whatever the description's length, and its label is
        // chosen from string resources by the current flag.
        Spacer(modifier = Modifier.height(4.dp))
        // Toggles between the collapsed and the expanded description
        Text(
            text = if (isExpanded) stringResource(id = R.string.mini_content_view_less_text) else stringResource(id = R.string.mini_content_view_more_text),
            modifier = Modifier
                .clickable { isExpanded = !isExpanded }
                .padding(horizontal = 16.dp),
            color = tenant.hexColor.toColor(),
            style = textStyle
        )
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // The click hands the url parameter unchanged to onLinkClicked, so the caller decides
            // what opening it means.
            Button(
                onClick = { onLinkClicked(url) },
                modifier = Modifier.padding(16.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = tenant.hexColor.toColor()
                ),
                content = {
                    Text(
                        text = stringResource(id = R.string.mini_content_lorem_text),
                        modifier = Modifier,
                        color = Color.White
                    )
                }
            )
        }
        // Receives the same textStyle, tenant and callback as the rest of the card. Its text
        // defaults to empty when the caller gives none.
        MulticontentText(
            modifier = Modifier,
            textStyle = textStyle,
            tenant = tenant,
            text = text,
            onLinkClicked = onLinkClicked
        )

    }
}


@Preview
@Composable
fun PreviewMiniPostItem(
    tenant: Tenant
) {
    // Preview passes an empty image model, so only the placeholder appears, with the first Lorem
    // Ipsum sample as the description.
    MiniPostItem(
        postImage = "",
        description = LoremIpsum().values.first(),
        tenant = tenant,
        onLinkClicked = {}
    )
}
