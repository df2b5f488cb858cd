package com.selvoro.cartolafc.lineupview.view

import android.R
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The LineUp tab: home asks the FragmentFactory for this class name and adds what it gets. */
@RunWith(RobolectricTestRunner::class)
class LineUpFragmentTest {
    @Test
    fun homeHostsTheLineUpTabByClassName() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val fragment = manager.fragmentFactory.instantiate(
            ClassLoader.getSystemClassLoader(), "com.selvoro.cartolafc.lineupview.view.LineUpFragment"
        )
        manager.commitNow { replace(R.id.content, fragment, fragment.javaClass.simpleName) }
        assertTrue(manager.findFragmentByTag("LineUpFragment") is LineUpFragment)
        assertTrue(fragment.isResumed)
    }
}
