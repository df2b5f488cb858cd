/*
 * Drives RegistrationFormViewModel through the submitters that report each field to it and checks
 * the button state it publishes. A creation form shows CreateButton and an edition form shows
 * EditButton, each enabled only while every required field is valid.
 */
package registration

import app.button.state.ButtonState
import app.league.validation.DescriptionValidatorImpl
import app.ui.message.MessageStore
import captainmode.LeagueCaptainModeSubmitter
import com.selvoro.cartolafc.league.registration.navigator.Type
import descriptionsubmission.LeagueDescriptionSubmitter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import privacy.LeaguePrivacySubmitter
import ui.progress.VisibilityControllerImpl

@RunWith(RobolectricTestRunner::class)
class RegistrationFormViewModelTest {

    @Test
    fun leagueFormEnablesItsButtonOnlyOnceNameDescriptionPrivacyAndCaptainModeAreFilled() {
        val form = RegistrationFormViewModel(Type.CREATION)
        val descriptionError = MessageStore()
        val description = LeagueDescriptionSubmitter(DescriptionValidatorImpl(), descriptionError, VisibilityControllerImpl(), form)

        // Name, description, privacy and captain mode all feed the form, and while any one is
        // invalid the button stays disabled.
        form.markNameFilled()
        // Two characters is one below the three the description rule asks for, so validate returns
        // false and stores the error message.
        assertFalse(description.validate("ab"))
        assertEquals("A descrição da liga deve ter pelo menos 3 caracteres", descriptionError.messageLiveData.value)
        // The privacy and captain-mode values count as filled, as the enabled button after a valid
        // description shows.
        LeaguePrivacySubmitter(form).validate(2)
        LeagueCaptainModeSubmitter(form).validate(0)
        assertEquals(ButtonState.CreateButton(false), form.stateLiveData.value)

        // A valid description clears the stored message and, with the other three filled, turns
        // the button on.
        description.validate("Liga da Galera")
        assertNull(descriptionError.messageLiveData.value)
        assertEquals(ButtonState.CreateButton(true), form.stateLiveData.value)
        assertEquals("CRIAR LIGA", form.stateLiveData.value!!.label)

        // Clearing the name alone turns it back off: the state follows each change rather than
        // staying enabled.
        form.clearName()
        assertEquals(ButtonState.CreateButton(false), form.stateLiveData.value)
    }

    @Test
    fun editionFormIsASaveButtonAndAnEmptyDescriptionIsRequired() {
        val form = RegistrationFormViewModel(Type.EDITION)
        val descriptionError = MessageStore()
        // markAllFilled sets every field at once, so an edition form starts with its save button
        // enabled.
        form.markAllFilled()
        assertEquals(ButtonState.EditButton(true), form.stateLiveData.value)

        // A null description fails with the required-field message, and this also disables the
        // already enabled button.
        assertFalse(LeagueDescriptionSubmitter(DescriptionValidatorImpl(), descriptionError, VisibilityControllerImpl(), form).validate(null))
        assertEquals("A descrição da liga é obrigatória", descriptionError.messageLiveData.value)
        assertEquals(ButtonState.EditButton(false), form.stateLiveData.value)
    }
}
