/*
 * Builds small stateless Compose pieces for the video player overlay: resource-based icons,
 * centered title and subtitle text that shrinks in picture-in-picture mode, a filled and an
 * outlined button, and cast and back icon buttons. None of the functions keep state. Each takes
 * its content, sizes and click callback from the caller and passes clicks straight through.
 * SetIconWithTitleText reuses SetIcon, and DefaultButton turns a tenant code string into a theme
 * color. Float and Int sizes are converted to dp or sp inside each function.
 */
package com.selvoro.videocontent.component.player

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.architecture.enum_.Tenant
import com.selvoro.videocontent.R.drawable as DrawableIds
import com.selvoro.videocontent.R.string as ResourceIds
import com.selvoro.videocontent.theme.NativeColor

/**
 * Draws a square image whose width and height are both iconSize dp; the 46f default matches the
 * fixed size used by SetCircleIcon.
 */
@Composable
internal fun SetIcon(@DrawableRes imageId: Int, @StringRes contentDescription: Int, iconSize : Float = 46f) {
    Image(
        painter = painterResource(imageId),
        contentDescription = stringResource(contentDescription),
        modifier = Modifier
            .size(iconSize.dp),
    )
}

@Composable
internal fun SetIconWithTitleText(
    fontBold: Boolean,
    fontSize: Int,
    color: Color,
    @DrawableRes imageId: Int,
    @StringRes contentDescription: Int,
    text: String,
    iconSize : Float
) {
    // Places the icon and the text side by side with 20dp of padding above and below, and indents
    // the text 10dp from the icon.
    Row(
        modifier = Modifier.padding(vertical = 20.dp)
    ) {
        SetIcon(imageId, contentDescription, iconSize)
        Text(
            text = text,
            modifier = Modifier.padding(start = 10.dp),
            color = color,
            fontSize = fontSize.sp,
            fontWeight = if (fontBold) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/**
 * Uses fontSizePiP in place of fontSize while in picture-in-picture, so with the defaults 14sp
 * drops to 12sp; the fixed 260dp width makes long titles wrap and stay centered.
 */
@Composable
internal fun SetTextTitle(
    isInPictureInPictureMode: Boolean,
    @StringRes text: Int,
    fontSize: Int = 14,
    fontSizePiP: Int = 12
) {
    Text(
        text = stringResource(text),
        modifier = Modifier
            .padding(top = 8.dp, bottom = 2.dp)
            .width(260.dp),
        color = Color.White,
        fontSize = if (isInPictureInPictureMode) fontSizePiP.sp else fontSize.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun SetTextSubTitle(
    isInPictureInPictureMode: Boolean,
    @StringRes text: Int
) {
    // Subtitle sizes are fixed at 12sp normally and 8sp in picture-in-picture, and the caller
    // cannot override them, unlike in SetTextTitle.
    Text(
        text = stringResource(text),
        modifier = Modifier
            .padding(bottom = 14.dp)
            .width(260.dp),
        color = Color.White,
        fontSize = if (isInPictureInPictureMode) 8.sp else 12.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}

@Composable
internal fun DefaultButton(
    @StringRes text: Int,
    width: Float,
    height: Float,
    color: String,
    click: () -> Unit
) {
    // The tenant code selects the button's background color
    val buttonColor : Color =
        if (color == Tenant.GE.code) {
            NativeColor.ge
        } else if (color == Tenant.GLOBOESPORTE.code) {
            // GLOBOESPORTE reuses the GE color, so these two codes give identical buttons.
            NativeColor.ge
        } else if (color == Tenant.GSHOW.code) {
            NativeColor.gshow
        } else if (color == Tenant.G1.code) {
            NativeColor.g1
        } else if (color == Tenant.RECEITAS.code) {
            NativeColor.receitas
        } else if (color == Tenant.ELRAVEX.code) {
            NativeColor.elravex
        } else {
            // Any code that matches none of the listed tenant codes falls back to
            // NativeColor.default.
            NativeColor.default
        }
    // The 12dp end padding counts inside the given width, so it leaves a gap after the button; a
    // width of 100f draws a button about 88dp wide.
    Button(
        onClick = { click() },
        modifier = Modifier
            .width(width.dp)
            .height(height.dp)
            .padding(0.dp, 0.dp, 12.dp, 0.dp)
            .background(Color.Transparent)
            .clip(RoundedCornerShape(20.dp)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonColor, contentColor = Color.Unspecified
        ),
    ) {
        Text(
            text = stringResource(text),
            color = Color.White,
            fontSize = 14.sp
        )
    }
}

@Composable
internal fun OutlineButton(
    @StringRes text: Int,
    height: Float,
    width: Float,
    click: () -> Unit
) {
    // Takes height before width, the reverse of DefaultButton, so positional callers must follow
    // this order. It draws a 2dp white border over a transparent background.
    Button(
        onClick = { click() },
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .width(width.dp)
            .height(height.dp)
            .background(Color.Transparent),
        border = BorderStroke(2.dp, Color.White),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent, contentColor = Color.Unspecified
        ),
    ) {
        Text(
            text = stringResource(text),
            color = Color.White,
            fontSize = 14.sp
        )
    }
}

@Composable
internal fun ChromeCastButton(
    click : () -> Unit,
    isLoadingDelay : Boolean
) {
    IconButton(onClick = click) {
        // Shows the connected-cast drawable while isLoadingDelay is true and the plain cast
        // drawable otherwise; both are drawn white at 24dp.
        val icon = if (isLoadingDelay)
            painterResource(id = DrawableIds.baseline_cast_connected_24)
        else
            painterResource(id = DrawableIds.baseline_cast_24)

        Image(
            painter = icon,
            contentDescription = stringResource(id = ResourceIds.chromecast_icon_description),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}


@Composable
internal fun ArrowBackButton(
    onBackArrowClick : () -> Unit
) {
    IconButton(onClick = { onBackArrowClick() }) {
        // Draws the standard filled back arrow in white with no content description.
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            tint = Color.White
        )
    }
}

@Composable
internal fun SetCircleIcon(
    @DrawableRes imageId : Int,
    @StringRes contentDescription: Int
) {
    // Fills the full 46dp area with the white circle, then the 10dp padding shrinks the image
    // inside it, so the drawable takes up about 26dp at the center of the circle.
    Image(
        painter = painterResource(imageId),
        contentDescription = stringResource(contentDescription),
        modifier = Modifier
            .size(46.dp)
            .background(Color.White, CircleShape)
            .padding(10.dp),
    )
}
