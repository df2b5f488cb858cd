/*
 * Starts the sell-player screen with its view model as a JSON string extra, and checks that it
 * reads it and attaches its adapter to the list.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SellPlayerActivityTest {

    @Test
    fun readsTheInvalidTacticAndListsItsAthletes() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SellPlayerActivity::class.java)
            .putExtra("VIEWMODEL_EXTRA_KEY", "{\"title\":\"Venda\",\"showDescription\":false,\"quantityByPositionModel\":[],\"nextTacticId\":3}")
        val activity = Robolectric.buildActivity(SellPlayerActivity::class.java, intent).setup().get()

        assertSame(activity.adapter, activity.recyclerView.adapter)
    }
}
