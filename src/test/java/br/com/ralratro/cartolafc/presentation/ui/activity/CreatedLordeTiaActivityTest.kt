package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The older classic league's "created" modal, started by intent with the new league: it shows the league's name and its close button. */
@RunWith(RobolectricTestRunner::class)
class CreatedLordeTiaActivityTest {

    @Test
    fun showsTheNewLeaguesNameWithItsCloseButton() {
        val intent = CreatedLordeTiaActivity_.intent(ApplicationProvider.getApplicationContext())
            .slug("liga-dos-amigos").leagueName("Liga dos Amigos").get()
        val screen = Robolectric.buildActivity(CreatedLordeTiaActivity_::class.java, intent).setup().get()

        assertEquals("Liga dos Amigos", screen.appCompatTextViewLeagueTitle.text.toString())
        assertEquals(View.VISIBLE, screen.appCompatImageViewClose.visibility)
    }
}
