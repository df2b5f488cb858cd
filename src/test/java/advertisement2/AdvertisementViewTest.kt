package advertisement2

import androidx.fragment.app.FragmentActivity
import br.com.ralratro.cartolafc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdvertisementViewTest {

    @Test
    fun eachOfItsThreeTapsRunsItsOwnAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        // As the line-up's automated generation button opens it
        fun open() = AdvertisementView(activity).apply {
            onImageClick = { taps += "image" }
            onButtonClick = { taps += "button" }
            onSecondaryClick = { taps += "secondary" }
            show()
        }

        // The button (cancel) and the know-more view run their action and close it
        for (id in listOf(R.id.automated_ad_button, R.id.automated_ad_know_more)) {
            val dialog = open()
            assertTrue(dialog.isShowing)
            dialog.findViewById<android.view.View>(id)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertFalse(dialog.isShowing)
        }
        // The advertisement's image runs its action and leaves it open (the action decides)
        val dialog = open()
        dialog.findViewById<android.view.View>(R.id.automated_ad_image)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        assertEquals(listOf("button", "secondary", "image"), taps)
    }
}
