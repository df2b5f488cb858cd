/*
 * Draws a 150dp banner with a cropped background image behind a row: a text column on the left and
 * an illustration on the right. Colours come from MaterialTheme, so every caller must wrap it in
 * ElravexTheme, as the compose view and the preview do.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
internal fun IncomingFeatureTornezoLayout() {
  // Modifiers apply in order, so the surface colour is painted first and the drawable is drawn
  // over it. Crop scales the drawable to cover the whole box and clips whatever overflows.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .height(150.dp)
      .background(MaterialTheme.colors.surface)
      .paint(painterResource(id = R.drawable.bg_incoming_feature_tornezo), contentScale = ContentScale.Crop)
  ) {
    // The padding takes space from the fixed 150dp height, leaving 106dp (150 - 2 × 22) for the
    // text and the image.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(horizontal = 20.dp, vertical = 22.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The row's width is split by weight 1 to 0.8, so the text column gets about 56% (1/1.8) of
      // it and the image about 44%.
      Column(
        modifier = Modifier
          .fillMaxHeight()
          .weight(1f),
        verticalArrangement = Arrangement.Center
      ) {
        // Accented letters are written as Unicode escapes. The explicit 28sp size overrides any
        // size set in titleTextStyle.
        Text(
          text = "VEM A\u00cd O BOL\u00c3O!",
          modifier = Modifier,
          color = MaterialTheme.colors.onSurface,
          fontSize = 28.sp,
          style = ElravexTypography.titleTextStyle
        )
        Text(
          text = "O Brasileir\u00e3o acabou, mas em janeiro teremos um novo jogo para voc\u00ea.",
          modifier = Modifier.padding(top = 6.dp),
          color = MaterialTheme.colors.onSurface,
          fontSize = 12.sp,
          textAlign = TextAlign.Start,
          style = ElravexTypography.bodyTextStyle
        )
      }
      // The contentDescription gives screen readers a spoken description of the illustration.
      ElravexImage(
        resourceId = R.drawable.il_incoming_feature_tornezo,
        contentDescription = "Imagem representativa do campo de futebol com a ta\u00e7a, bola e duas bandeiras, simbolizando a emo\u00e7\u00e3o e a competi\u00e7\u00e3o do bol\u00e3o que est\u00e1 por vir.",
        modifier = Modifier
          .align(Alignment.CenterVertically)
          .weight(0.8f),
        alignment = Alignment.Center
      )
    }
  }
}

/**
 * The preview wraps the layout in ElravexTheme because the layout reads colours from
 * MaterialTheme.
 */
@Preview
@Composable
private fun IncomingFeatureTornezoLayoutPreview() {
  ElravexTheme {
    IncomingFeatureTornezoLayout()
  }
}
