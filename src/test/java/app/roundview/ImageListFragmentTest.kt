/*
 * Hosts one account screen in a Robolectric FragmentActivity. It checks that the header icon is
 * bound with a drawable and that clicking the icon finishes the host activity.
 */
package app.roundview

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import br.com.ralratro.cartolafc.R
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSettings
import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinvitecancel.FamilyInviteCancelFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The account screens' base: the header icon it binds goes back. */
@RunWith(RobolectricTestRunner::class)
class ImageListFragmentTest {

    @Test
    fun theHeaderIconShowsItsDrawableAndGoesBack() {
        // The theme is set on the built activity before setup runs, so the fragment's layout
        // inflates under the app's theme.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The family's cancel-invite screen, one of the account screens built on it, once the account SDK is configured
        GloboIdSettingsHolder.obdeRixSettings = ObdeRixConnectSettings(ObdeRixEnvironment.PROD, "app", "client", "service")
        val fragment = FamilyInviteCancelFragment()
        // commitNow adds the fragment synchronously, so its view exists on the next line.
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        val icon = fragment.requireView().findViewById<ImageView>(R.id.iconImage)
        assertNotNull(icon.drawable)
        // This is checked before the click, so the later isFinishing comes from the click alone.
        assertFalse(activity.isFinishing)

        icon.performClick()
        assertTrue(activity.isFinishing)
    }
}
