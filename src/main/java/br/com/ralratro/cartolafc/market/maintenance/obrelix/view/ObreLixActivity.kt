/*
 * Shows a full-screen Compose page whose title, description, box text, button label and button URL
 * come from a nullable view model observed from the presenter's LiveData. In onCreate the activity
 * first sets the content, then takes the state from a holder built with a remote provider and the
 * same presenter, and passes it to the holder's view to display. Each resume records a page view
 * under a fixed path. A button tap records an action event and, when the model has a URL, tries to
 * open it in another app, showing a toast if none can handle it.
 */
package br.com.ralratro.cartolafc.market.maintenance.obrelix.view

import app.analytics2.TrackerHolder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.market.maintenance.obrelix.repository.ObreLix
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import app.obrelix.ObreLixHolder
import app.obrelix.ObreLixView
import app.analytics.Event2
import presenter.PreSeasonPresenterImpl
import app.garnemex.RemoteObreLixProvider
import app.route.Route

class ObreLixActivity : ComponentActivity() {
    /**
     * The same presenter instance is handed to the controller and observed by the UI.
     * showObreLix only reaches the screen through this shared observable.
     */
    private val obreLixPresenter: ObreLixView by lazy { PreSeasonPresenterImpl() }
    /**
     * Created on first use, in onResume or on a button tap, wrapping the tracker returned by the
     * factory.
     */
    private val analyticsController by lazy {
        TrackerHolder(Tracker.Factory.getTracker())
    }
    /**
     * Built lazily on its first access in onCreate, which happens after setContent has been
     * called.
     */
    private val obreLixController by lazy {
        ObreLixHolder(
            RemoteObreLixProvider(),
            obreLixPresenter
        )
    }

    /**
     * Draws the whole screen from the state it is given. The defaults let the preview call it with
     * no arguments: the state then stays null, every text renders empty and a tap does nothing
     * because onClick is null.
     */
    @Composable
    private fun ObreLix(
        onClick: ((String?) -> Unit)? = null,
        obreLixState: State<ObreLixViewModel?> = remember { mutableStateOf(null) }
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = MaterialTheme.colors.background)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp)
                    .align(Alignment.Center)
            ) {
                ElravexImage(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterHorizontally),
                    resourceId = R.drawable.tapume_01,
                    contentDescription = "Cartoleiros comemorando abraçados",
                )

                // A null model becomes an empty string through orEmpty, so the layout and images
                // are drawn even before any content has been posted.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = obreLixState.value?.title.orEmpty(),
                    style = TextStyles.HeadlineMedium,
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    fontSize = 28.sp
                )

                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    text = obreLixState.value?.description.orEmpty(),
                    style = TextStyles.TitleStyle,
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp
                )

                // The box is filled with the onBackground colour, so the content inside it sits on
                // the inverse of the page colour.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp),
                    color = MaterialTheme.colors.onBackground
                ) {
                    Column {
                        ElravexImage(
                            modifier = Modifier
                                .padding(top = 30.dp, bottom = 22.dp)
                                .align(Alignment.CenterHorizontally),
                            resourceId = R.drawable.spice,
                            contentDescription = "Elravex Express"
                        )

                        Text(
                            modifier = Modifier
                                .padding(start = 32.dp, end = 32.dp)
                                .align(Alignment.CenterHorizontally),
                            text = obreLixState.value?.boxDescription.orEmpty(),
                            style = TextStyles.TitleStyle,
                            color = Colors.Steel,
                            textAlign = TextAlign.Center,
                            fontSize = 14.sp
                        )

                        ElravexButton(
                            text = obreLixState.value?.buttonLabel.orEmpty(),
                            onClick = { onClick?.invoke(obreLixState.value?.buttonUrl) },
                            modifier = Modifier
                                .padding(start = 34.dp, top = 22.dp, end = 34.dp, bottom = 30.dp)
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // observeAsState starts from the LiveData's current value, which may be null, and
        // recomposes the screen each time the presenter posts a new model.
        setContent {
            ElravexTheme {
                ObreLix(
                    onClick = ::onClickButton,
                    obreLixState = obreLixPresenter.observable.observeAsState()
                )
            }
        }
        // Loads the pre-season content and hands it to the presenter
        val season: ObreLix = obreLixController.state.get()
        obreLixController.view.showObreLix(season)
    }

    override fun onResume() {
        super.onResume()
        // Tracking in onResume rather than onCreate counts a page view each time the screen
        // returns to the foreground, not only when it is first created.
        analyticsController.tracker.trackEvent(Route.Page(PAGE_PATH))
    }

    private fun onClickButton(url: String?) {
        // The category, action and label are fixed, so every tap produces the same event
        // regardless of which URL the model carries.
        val event = Event2.Builder().apply {
            category = Category.PRE_SEASON.value
            action = Action.ELRAVEX_EXPRESS_PRE_SEASON.value
            label = Label.PRE_SEASON_ELRAVEX_EXPRESS.value
        }.build()
        // The action is tracked before the URL check, so a tap is counted even when there is no
        // URL to open.
        analyticsController.tracker.trackAction(event)
        // With a null URL nothing is opened and no message is shown; only the event has been
        // recorded.
        if (url != null) {
            try {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // setDataAndType sets the same URI again together with a text/html type, and
                    // the browsable and default categories are added, so only activities whose
                    // filters accept this combination can receive the intent.
                    setDataAndType(Uri.parse(url), "text/html")
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addCategory(Intent.CATEGORY_DEFAULT)
                }.also(::startActivity)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "Navegador não encontrado", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Sent as a Route.Page in onResume to identify this screen in page-view tracking.
         */
        const val PAGE_PATH = "#!/tapume-fim-de-temporada"
    }

    /**
     * Calls ObreLix with its defaults, so the preview shows the two images and an empty button
     * with blank texts.
     */
    @Preview(showBackground = true)
    @Composable
    private fun DefaultPreview() {
        ElravexTheme {
            ObreLix()
        }
    }
}
