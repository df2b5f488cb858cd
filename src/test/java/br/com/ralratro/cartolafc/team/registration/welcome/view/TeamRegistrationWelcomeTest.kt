package br.com.ralratro.cartolafc.team.registration.welcome.view

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.TeamVO
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamRegistrationWelcomeTest {

    @Test
    fun aNewTeamIsWelcomedWithTheCreationTexts() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TeamRegistrationWelcome::class.java)
            .putExtra(TeamRegistrationWelcome.KIND_EXTRA_KEY, TeamRegistrationWelcome.KIND_CREATION)
            .putExtra(TeamRegistrationWelcome.TEAM_EXTRA_KEY, TeamVO())
        val activity = Robolectric.buildActivity(TeamRegistrationWelcome::class.java, intent).setup().get()

        assertEquals("Bem-vindo, parça!", activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(true, activity.findViewById<CustomViewProfile>(R.id.customViewProfile).biggerMode)
    }
}
