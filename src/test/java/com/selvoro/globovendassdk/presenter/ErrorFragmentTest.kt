/*
 * Checks that ErrorFragment shows the error already set on the activity-scoped
 * SubscriptionSharedViewModel. The shown title and code do not repeat the VendingError's "-1" and
 * "falha". A click on the primary button moves the shared state to ChatBot.
 */
package com.selvoro.globovendassdk.presenter

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.vending.UIErrorModel
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.presenter.viewmodel.SubscriptionSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ErrorFragmentTest {

    @Test
    fun theSharedErrorIsShownAndItsOnlineSupportButtonOpensTheChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Keyed to the activity, so this is the instance the fragment shares.
        val shared = ViewModelProvider(activity)[SubscriptionSharedViewModel::class.java]
        // The error is set before the fragment is added, so it is already present when the
        // fragment's view is built.
        shared.setError(UIErrorModel(VendingError("-1", "falha"), ScreenMessage.defaultInAppMessage()))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ErrorFragment()).commitNow()
        // Idling the main looper lets queued observer work run before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Ops! Algo deu errado.", activity.findViewById<TextView>(R.id.title).text.toString())
        // The code shown is "CÓD. 100", not the VendingError's "-1".
        assertEquals("CÓD. 100", activity.findViewById<TextView>(R.id.code).text.toString())

        // The label, not the help address the message also carries, decides: the chat opens
        activity.findViewById<Button>(R.id.primary_button).performClick()
        assertEquals(EventState.ChatBot, shared.state.value)
    }
}
