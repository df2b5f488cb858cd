/*
 * Hosts the message fragment on a bare activity, with the default in-app message as its argument.
 * It commits synchronously and drains the main looper so the views are bound. It then checks the
 * title and code texts and that the secondary button is hidden. Finally it clicks the primary
 * button and reads the result from the activity-scoped shared view model: the state must be the
 * chat event and the activity must stay open.
 */
package com.selvoro.globovendassdk.presenter.coliving

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.selvoro.globovendassdk.presenter.EventState
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {

    @Test
    fun theDefaultMessageShowsItsCodeAndItsButtonOpensTheChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MessageFragment().apply { arguments = bundleOf("message" to InAppMessage.defaultInAppMessage()) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Ops! Algo deu errado.", activity.findViewById<TextView>(R.id.title).text.toString())
        // The message code is shown with a "CÓD." prefix, here "CÓD. 100".
        assertEquals("CÓD. 100", activity.findViewById<TextView>(R.id.txt_code).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.weak_btn).visibility)

        activity.findViewById<View>(R.id.strong_btn).performClick()

        // Same owner as the fragment's host, so this assertion passes only if the fragment posted
        // to this activity-scoped instance.
        val shared = ViewModelProvider(activity)[SubscriptionSharedViewModel::class.java]
        assertEquals(EventState.ChatBot, shared.state.value)
        assertTrue(!activity.isFinishing)
    }
}
