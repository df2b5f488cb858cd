/*
 * Shows a full-screen prompt asking the user to update the app and passes the update action to an
 * injected AppNavigator. onCreate sets the Compose content, and Update lays out an illustration,
 * two lines of text and a button in a centered column. Tapping the button calls openUpdate with
 * this activity. The navigator is the only state the class keeps.
 */
package com.selvoro.cartolafc.splash.update

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.splash.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.inject
import androidx.compose.ui.unit.sp

class UpdateActivity : ComponentActivity() {

    /**
     * The only read is the button click: the navigator is resolved from Koin on that first tap, not
     * when the activity is created.
     */
    private val appUpdater by inject<AppNavigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Update reads MaterialTheme.colors, so it must run inside ElravexTheme to get the app
            // palette instead of the Material defaults.
            ElravexTheme {
                Update()
            }
        }
    }

    @Composable
    fun Update() {
        // The column fills the screen and centers its children on both axes. The background comes
        // before the 20dp horizontal padding in the modifier chain, so the colour also covers the
        // padded edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // wrapContentHeight and wrapContentWidth keep the image at its own size, and the
            // column's CenterHorizontally alignment centers it.
            ElravexImage(
                R.drawable.img_juiz_elravex,
                modifier = Modifier.wrapContentHeight().wrapContentWidth(),
                contentDescription = "Ilustração de um juíz apitando com a mão direita levantada"
            )
            // The text spans the full width, so TextAlign.Center does the centering. The explicit
            // 18sp fontSize overrides any size set in PrimaryStyle.
            Text(
                text = "Parça, não fique para trás!",
                modifier = Modifier.fillMaxWidth().padding(top = 30.dp),
                color = MaterialTheme.colors.primary,
                style = PrimaryStyle,
                textAlign = TextAlign.Center,
                fontSize = 18.sp
            )
            // The 6dp top padding keeps this line close to the heading, unlike the 30dp gap above
            // the heading. The 16sp size overrides TitleStyle.
            Text(
                text = "Atualize o app Elravex para voltar a mitar.",
                modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                color = MaterialTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = TitleStyle,
                fontSize = 16.sp
            )

            // Hands the update flow over to the injected navigator
            ElravexButton(
                text = "ATUALIZAR",
                onClick = { appUpdater.openUpdate(this@UpdateActivity) },
                modifier = Modifier.padding(top = 20.dp).fillMaxWidth()
            )
        }
    }

    /**
     * Renders Update inside the same ElravexTheme wrapper that onCreate uses, so it shows the
     * screen with the app palette.
     */
    @Composable
    private fun DefaultPreview() {
        ElravexTheme {
            Update()
        }
    }
}
