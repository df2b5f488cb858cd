/*
 * Starts SplashActivity through Robolectric after pointAtSharedStandIn has run. It checks that the
 * resumed activity is the same instance that Auth.AuthHolder.gidc holds.
 */
package auth.activity

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.splash.SplashActivity
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn

/** The launcher's base: each resumed screen becomes the one the sign-in client works with. */
@RunWith(RobolectricTestRunner::class)
class ObdeRixResumeActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun theResumedLauncherIsTheSignInClientsActivity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // assertSame requires the very instance that setup resumed, not an equal one; a null
        // reference fails.
        assertSame(splash, Auth.AuthHolder.gidc.activity?.get())
    }
}
