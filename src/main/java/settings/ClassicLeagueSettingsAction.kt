package settings

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.R

/**
 * Toolbar action that opens the league settings; nothing is drawn while the view model is absent
 * or carries no league.
 */
@Composable
fun ClassicLeagueSettingsAction(viewModel: ClassicLeagueSettingsViewModel?, onClick: () -> Unit) {
    if (viewModel?.leagueSlug != null) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(R.drawable.ic_gear_24),
                contentDescription = "Configurações da liga",
                tint = Color.White
            )
        }
    }
}
