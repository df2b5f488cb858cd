/*
 * Shows and dismisses a ProgressCardHolder on a plain AppCompatActivity. It checks the showing
 * state both ways and that the progress view is in the layout while the holder is shown.
 */
package app.ui.binding3

import androidx.appcompat.app.AppCompatActivity
import br.com.ralratro.cartolafc.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressCardHolderTest {

    @Test
    fun showsTheProgressCardAndHidesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As BaseActivity's showLoadingDialog and hideLoadingDialog use it
        val loading = ProgressCardHolder(activity)
        loading.show()
        assertTrue(loading.isShowing)
        assertNotNull(loading.findViewById(R.id.progress_card_progress))

        loading.dismiss()
        assertFalse(loading.isShowing)
    }
}
