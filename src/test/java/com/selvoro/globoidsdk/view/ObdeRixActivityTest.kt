/*
 * Drives the identity SDK's screens by building the app's own activities and MessagingService and
 * feeding them the events a device would deliver, then waits on the looper for each fragment. The
 * shown and fragment helpers find fragments by tag in the framework fragmentManager, and the tests
 * use them to tell which step is on screen. Two helpers carry the setup: openLoginForm supplies
 * the device token first, then clicks the older login's button, then pushes the sign-in token, and
 * the login form appears only in that order. requestMissingData asks the ObdeRixManager singleton
 * for data and returns the resulting intent.
 */
package com.selvoro.globoidsdk.view

import android.app.Activity
import android.view.View
import android.webkit.CookieSyncManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.MessagingService
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.presentation.ui.activity.LoginActivity
import com.google.firebase.messaging.RemoteMessage
import com.selvoro.globoidsdk.GloboLoginCallback
import com.selvoro.globoidsdk.GloboSaveUserAttributeCallback
import com.selvoro.globoidsdk.ObdeRixManager
import com.selvoro.globoidsdk.R as SdkR
import com.selvoro.globoidsdk.model.GloboUser
import com.selvoro.globoidsdk.model.UserData
import com.selvoro.globoidsdk.model.UserDataFields
import com.selvoro.globoidsdk.service.AccountService
import com.selvoro.globoidsdk.service.UserDataEnhancementService
import com.selvoro.globoidsdk.view.userdata.DataEnhancementFacebookFragment
import com.selvoro.globoidsdk.view.userdata.DataEnhancementFormFragment
import com.selvoro.globoidsdk.view.userdata.DataEnhancementSuccessFragment
import com.selvoro.globoidsdk.view.userdata.TextField
import com.selvoro.globoidsdk.view.userdata.ObdeRixUserDataEnhancementActivity
import com.selvoro.obderix.connect.attributes.model.ObdeRixUserAttribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/**
 * The identity SDK's sign-in screen as the older login screen opens it: the notice while the push
 * sign-in token is on its way, the login form once the push brings it, then sign-up from its link
 * and a login the stand-in server answers; and the SDK's missing-data form as its manager opens it.
 */
@RunWith(RobolectricTestRunner::class)
class ObdeRixActivityTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /** Android's WebView opens CookieSyncManager to the app, which Robolectric's leaves to createInstance. */
    @Before
    fun startAsAndroidDoes() {
        // Runs before each test, so a WebView built in any step finds a CookieSyncManager
        // instance.
        CookieSyncManager.createInstance(ApplicationProvider.getApplicationContext())
    }

    /**
     * True only when a fragment with the tag exists and is visible, so a missing fragment counts
     * as not shown.
     */
    private fun shown(activity: ObdeRixActivity, tag: String) =
        activity.fragmentManager.findFragmentByTag(tag)?.isVisible == true

    private fun fragment(activity: ObdeRixActivity, tag: String) = activity.fragmentManager.findFragmentByTag(tag)

    /** The older login's button opens the SDK's screen; Firebase's token and the pushed sign-in token arrive through the app's messaging service. */
    private fun openLoginForm(fields: UserDataFields? = null): ObdeRixActivity {
        // The service is created but never started, and the test calls its callbacks directly.
        val messaging = Robolectric.buildService(MessagingService::class.java).create().get()
        // The device token is given before the login button is pressed, so the SDK screen has one
        // when it opens.
        messaging.onNewToken("fcm-device-1")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<View>(R.id.activity_login_button_get_int).performClick()
        // The button's handling completes asynchronously, so the test waits until the screen start
        // is recorded.
        runLooperUntil { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(ObdeRixActivity::class.java.name, intent.component?.className)
        // Extra fields go into the intent before the screen is built, so the screen reads them
        // when it is created.
        if (fields != null) intent.putExtra(ObdeRixActivity.USER_EXTRA_FIELDS, fields)

        val screen = Robolectric.buildActivity(ObdeRixActivity::class.java, intent).setup().get()
        // Without the pushed sign-in token, the screen first shows the token notice.
        runLooperUntil { shown(screen, "tag_auth_token_fragment") }
        assertTrue(fragment(screen, "tag_auth_token_fragment") is AuthTokenFragment)

        // A push whose data has a message entry carries the sign-in token. Delivering it moves the
        // screen from the notice to the login form.
        messaging.onMessageReceived(RemoteMessage.Builder("pushauth").addData("message", "GLB-local.token-1").build())
        runLooperUntil { shown(screen, "tag_login_fragment") }
        assertTrue(fragment(screen, "tag_login_fragment") is LoginFragment)
        return screen
    }

    @Test
    fun theLoginFormOpensSignUp() {
        val screen = openLoginForm()
        // The sign-up link is inside the login form, so this needs openLoginForm to have reached
        // that form.
        screen.requireViewById<View>(SdkR.id.frament_obderix_login_signup_link).performClick()
        runLooperUntil { shown(screen, "tag_registration_fragment") }
        assertTrue(fragment(screen, "tag_registration_fragment") is SignUpFragment)
    }

    /** A required extra field left empty keeps the form from being sent, with the same dialog as any other field error. */
    @Test
    fun aSignUpWithoutItsRequiredDataIsNotSent() {
        // CPF is added as a required extra field; the registration form is expected to enforce it.
        val screen = openLoginForm(UserDataFields.Builder().addField(UserData.CPF, true).build())
        screen.requireViewById<View>(SdkR.id.frament_obderix_login_signup_link).performClick()
        runLooperUntil { shown(screen, "tag_registration_fragment") }
        // Name, email, password and the terms box are all filled, so the CPF is the only field
        // left empty.
        screen.requireViewById<EditText>(SdkR.id.obderix_fragment_signup_name_input).setText("Ana Souza")
        screen.requireViewById<EditText>(SdkR.id.obderix_fragment_signup_email_input).setText("ana.souza@example.com")
        screen.requireViewById<EditText>(SdkR.id.obderix_input_password).setText("Secret123")
        screen.requireViewById<CheckBox>(SdkR.id.obderix_checkbox_user_terms_agreement).isChecked = true
        screen.requireViewById<View>(SdkR.id.obderix_btn_register).performClick()
        // The dialog appears after the click's handling, so the test waits for it.
        runLooperUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(screen.getString(SdkR.string.obderix_registration_popup_force_send_body),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun aLoginAsksForBothFieldsThenGoesOnToTheServicePage() {
        val screen = openLoginForm()
        val submit = screen.requireViewById<View>(SdkR.id.fragment_obderix_login_submit)
        // With both fields empty, the error text is checked right after the click, with no wait,
        // so validation happens before any request.
        submit.performClick()
        assertEquals("O email e senha devem ser preenchidos",
            screen.requireViewById<TextView>(SdkR.id.fragment_obderix_login_error_message).text.toString())

        screen.requireViewById<EditText>(SdkR.id.fragment_obderix_login_email).setText("player@localhost")
        screen.requireViewById<EditText>(SdkR.id.fragment_obderix_login_password).setText("secret")
        submit.performClick()
        // A successful login moves the screen on to the webview step.
        runLooperUntil { shown(screen, "tag_webview_fragment") }
        val page = screen.fragmentManager.findFragmentByTag("tag_webview_fragment")
        // getArguments is read without a null check, so this line throws if the fragment was given
        // no arguments.
        assertEquals(6, page.arguments.getInt("page"))
        assertEquals("local-glbid", page.arguments.getString("glbid"))
    }

    /** Back on the notice, while the push sign-in token is still on its way, tells the caller the login was cancelled. */
    @Test
    fun backOnTheTokenNoticeCancelsTheLogin() {
        // Only the device token is given and no push follows, so the screen stays on the token
        // notice.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-device-1")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A one-element array that the cancel callback sets, so the test can read it afterwards.
        val cancelled = booleanArrayOf(false)
        ObdeRixManager.getInstance().logIn(host, "438", object : GloboLoginCallback {
            override fun onCompleted(globoUser: GloboUser?) = Unit
            // Rethrows, so a failed login surfaces as an error rather than passing silently.
            override fun onFailure(exception: Exception) = throw exception
            override fun onCancel() { cancelled[0] = true }
        })
        runLooperUntil { shadowOf(host).peekNextStartedActivity() != null }
        // Builds the SDK screen from the intent that logIn started on the host.
        val screen = Robolectric.buildActivity(ObdeRixActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        runLooperUntil { shown(screen, "tag_auth_token_fragment") }
        assertTrue(shown(screen, "tag_auth_token_fragment"))

        // Back is handled synchronously: the cancel callback has already run and the screen is
        // finishing when this returns.
        screen.onBackPressed()
        assertTrue(cancelled[0])
        assertTrue(screen.isFinishing)
    }

    /** A signed-in user's attribute that the attributes service takes is reported saved to the caller. */
    @Test
    fun savingAnAttributeTellsTheCallerItIsSaved() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val user = GloboUser("Local Player", "player@localhost", "local-glbid", "", 1, "local-user-1")
        // toBlocking().first() waits for the first value from the account call, so the account
        // exists before the attribute is saved.
        AccountService.addAccountFromGloboUser(host, user).toBlocking().first()
        val saved = booleanArrayOf(false)
        // The attribute is named time and has one value, "1".
        ObdeRixManager.getInstance().saveUserAttribute(host, "438", ObdeRixUserAttribute("time", listOf("1")),
            object : GloboSaveUserAttributeCallback {
                override fun onSaved() { saved[0] = true }
                override fun onFailure(exception: Exception) = throw exception
            })
        // onSaved may arrive after later looper work, so the test runs the looper until the flag
        // is set.
        runLooperUntil { saved[0] }
        assertTrue(saved[0])
    }

    /** Asks the SDK's manager for the given data; returns the form it opens and a flag its success callback sets. */
    private fun requestMissingData(vararg data: UserData): Pair<android.content.Intent, BooleanArray> {
        // A bare Activity stands in as the caller that the manager starts the form from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val user = GloboUser("Local Player", "player@localhost", "local-glbid", "", 1, "local-user-1")
        val succeeded = booleanArrayOf(false)
        // The requested data becomes a set, so a value passed twice is asked for once.
        ObdeRixManager.getInstance().requestMissingData(host, user, "438", data.toSet(),
            object : UserDataEnhancementService.RequestCallback {
                override fun onFailure(serviceException: Exception) = throw serviceException
                override fun onSuccess() { succeeded[0] = true }
                override fun onCancel() = Unit
            })
        runLooperUntil { shadowOf(host).peekNextStartedActivity() != null }
        // The flag stays false until onSuccess runs, which happens only when the form's flow
        // reaches its end.
        return shadowOf(host).nextStartedActivity to succeeded
    }

    @Test
    fun missingDataOpensTheFormForWhatTheServerLacks() {
        // FACEBOOK and GENDER are both requested.
        val intent = requestMissingData(UserData.FACEBOOK, UserData.GENDER).first
        assertEquals(ObdeRixUserDataEnhancementActivity::class.java.name, intent.component?.className)
        // Only FACEBOOK reaches the form's extra, so GENDER was left out of the data that the form
        // asks for.
        assertEquals(arrayListOf(UserData.FACEBOOK), intent.getSerializableExtra("tag_data_to_request"))

        // The form asks for the Facebook link first, sliding its step in.
        val form = Robolectric.buildActivity(ObdeRixUserDataEnhancementActivity::class.java, intent).setup().get()
        // The step slides in, so it exists before it is resumed; the test waits for resumed before
        // checking its type.
        runLooperUntil { form.fragmentManager.findFragmentById(SdkR.id.activity_data_enhancement_container)?.isResumed == true }
        assertTrue(form.fragmentManager.findFragmentById(SdkR.id.activity_data_enhancement_container) is DataEnhancementFacebookFragment)
    }

    /** The form asks for the CPF the stand-in lists as missing, saves a valid one and ends on the success step. */
    @Test
    fun theMissingDataFormSavesTheFieldsThenEnds() {
        val (intent, succeeded) = requestMissingData(UserData.CPF)
        val form = Robolectric.buildActivity(ObdeRixUserDataEnhancementActivity::class.java, intent).setup().get()
        // Looks the container's fragment up again on each call, because the fragment changes as
        // the form moves between steps.
        fun step() = form.fragmentManager.findFragmentById(SdkR.id.activity_data_enhancement_container)
        runLooperUntil { step()?.isResumed == true }
        assertTrue(step() is DataEnhancementFormFragment)

        // The value is given in its dotted and dashed form.
        form.requireViewById<TextField>(SdkR.id.view_user_data_enhancement_cpf_input).setValue("111.444.777-35")
        form.requireViewById<View>(SdkR.id.activity_user_data_enhancement_submit).performClick()
        // as? gives null for earlier steps, so the wait ends only once the success step is
        // resumed.
        runLooperUntil { (step() as? DataEnhancementSuccessFragment)?.isResumed == true }
        assertTrue(step() is DataEnhancementSuccessFragment)

        // The finish click reports success to the caller and finishes the form within the click,
        // which the unwaited checks below rely on.
        form.requireViewById<View>(SdkR.id.fragment_user_data_enhancement_success_finish_button).performClick()
        assertTrue(succeeded[0])
        assertTrue(form.isFinishing)
    }

    /** The manager's remote-device activation asks to confirm the device's code, on a screen the manifest declares (Robolectric refuses others here). */
    @Test
    fun activatingANearbyDeviceAsksToConfirmItsCode() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // With checkActivities on, starting an activity that the manifest does not declare throws
        // instead of being recorded.
        shadowOf(app).checkActivities(true)
        // The manager receives the device's code and starts the confirmation screen from the
        // application context.
        ObdeRixManager.getInstance().acivateRemoteDevice(app, "TV-4821")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ObdeRixCrossAuthActivity::class.java.name, intent.component?.className)

        // Only setup is run; the screen's onCreate raises the dialog.
        Robolectric.buildActivity(ObdeRixCrossAuthActivity::class.java, intent).setup()
        // The dialog's message is the device code that was passed to the manager, unchanged.
        assertEquals("TV-4821", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
