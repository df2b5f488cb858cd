/*
 * Opens the league registration activity for a new league, as the competitions tab does, and reads
 * the texts it shows. Both tests wait on the main thread until a wanted text appears, then check
 * the whole set of shown texts.
 */
package com.selvoro.cartolafc.league.registration.view

import android.content.Intent
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.league.registration.navigator.Type
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.waitForText

@RunWith(RobolectricTestRunner::class)
class LordeTiaRegistrationActivityTest {

    companion object {
        /**
         * Calls pointAtSharedStandIn once, before any test in the class builds the activity.
         */
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun aNewLeagueStartsFromAnEmptyForm() {
        // as NavigatorImpl.openLordeTiaCreation opens it from the competitions tab
        val intent = Intent(ApplicationProvider.getApplicationContext(), LordeTiaRegistrationActivity::class.java)
            .putExtra("TYPE_EXTRA", Type.CREATION as Parcelable)
        // setup() carries the activity through create, start and resume, so its views exist before
        // the wait begins.
        val activity = Robolectric.buildActivity(LordeTiaRegistrationActivity::class.java, intent).setup().get()
        val texts = waitForText(activity.window.decorView) { it == "Quem participa?" }

        // "0 caracteres" confirms the form starts with an empty name.
        assertTrue(texts.toString(), texts.containsAll(listOf("Qual o nome da liga?", "Quem participa?", "0 caracteres")))
    }

    @Test
    fun aNewLeagueFormShowsNoErrorUnderFieldsTheUserHasNotLeft() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LordeTiaRegistrationActivity::class.java)
            .putExtra("TYPE_EXTRA", Type.CREATION as Parcelable)
        val activity = Robolectric.buildActivity(LordeTiaRegistrationActivity::class.java, intent).setup().get()
        val errors = listOf("O nome da liga é obrigatório", "A descrição da liga é obrigatória")
        // a field's check runs when the user leaves it, the name's answer coming back from a background thread:
        // this waits for either error as long as waitForText waits
        val texts = waitForText(activity.window.decorView) { it in errors }

        assertTrue(texts.toString(), "Quem participa?" in texts && texts.none { it in errors })
    }
}
