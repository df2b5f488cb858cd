/*
 * Opens the team registration welcome screen in its creation kind with an empty TeamVO and checks
 * what its profile view shows. The first test reads the title text and the profile's biggerMode
 * flag right after setup. The second runs at xxhdpi and sets the title, the description and both
 * text sizes on the profile directly. It then calls bindViews so those values reach the two child
 * TextViews.
 */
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
import org.robolectric.annotation.Config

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

    @Test
    @Config(qualifiers = "xxhdpi")
    fun theProfileDrawsItsTextSizesInThePixelsItReads() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TeamRegistrationWelcome::class.java)
            .putExtra(TeamRegistrationWelcome.KIND_EXTRA_KEY, TeamRegistrationWelcome.KIND_CREATION)
            .putExtra(TeamRegistrationWelcome.TEAM_EXTRA_KEY, TeamVO())
        val profile = Robolectric.buildActivity(TeamRegistrationWelcome::class.java, intent).setup().get()
            .findViewById<CustomViewProfile>(R.id.customViewProfile)
        // sizes from the layout are read as pixels (getDimension): at density 3, 42px is 14sp and 36px 12sp
        profile.title = "Time da Rua"
        profile.description = "Cartoleiro"
        profile.titleTextSize = 42f
        profile.descriptionTextSize = 36f
        // The values set above reach the child TextViews through bindViews. TextView.textSize is
        // in pixels, so an exact match with zero tolerance means the sizes were applied as pixels,
        // not scaled again by the density of 3.
        profile.bindViews()
        assertEquals(42f, profile.findViewById<TextView>(R.id.image_text_group_subtitle).textSize, 0f)
        assertEquals(36f, profile.findViewById<TextView>(R.id.image_text_group_title).textSize, 0f)
    }
}
