/*
 * Builds the edit-participants screen with a head-to-head id, the opponent person type and
 * position 0. It then checks the title and the picker label that asks for the opponent's team. The
 * main looper is idled once rather than waited on, so both texts must be in place by then.
 */
package com.selvoro.cartolafc.challenge.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.ui.entity.PersonType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.pointAtSharedStandIn

/** Changing a head-to-head's opponent, as NavigatorImpl.openActivityForRequest opens it from the details screen. */
@RunWith(RobolectricTestRunner::class)
class EditHeadToHeadPeopleActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Test
    fun opensThePickerOnTheOpponentSlot() {
        // The label checked below is the one shown for PersonType.OPPONENT. Position 0 is the
        // first slot of that side.
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditHeadToHeadPeopleActivity::class.java)
            .putExtra("EXTRA_ID", 502)
            .putExtra("EXTRA_PERSON_TYPE", PersonType.OPPONENT)
            .putExtra("EXTRA_POSITION", 0)
        val activity = Robolectric.buildActivity(EditHeadToHeadPeopleActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Editar participantes", activity.title.toString())
        // the picker sits in the binding's container, asking for the opponent's team
        assertEquals("Escolha o time adversário", activity.findViewById<TextView>(R.id.label1).text.toString())
    }
}
