/*
 * Each test starts sign-in as a caller would: GlbIdSignInLauncher starts an activity from a plain
 * screen, and GlbIdAuthenticateUserAgentActivity is built from that intent. setUp puts QA settings
 * in the global holder, registers a collector with AuthenticateCallbackRegistry and installs a
 * browser activity; tearDown unregisters the collector. The redirect is resolved through the
 * package manager and delivered with newIntent. The asserts check what reaches the registry, the
 * LoginCallback and the token store, and that the activity finishes.
 */
package com.selvoro.obderix.connect.externaluseragentauth.authenticate.obderix

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.selvoro.cartolafc.auth.provider.ObdeRixConnect
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSettings
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment
import com.selvoro.obderix.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateCallbackRegistry
import com.selvoro.obderix.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateParameters
import com.selvoro.obderix.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateResult
import com.selvoro.obderix.connect.externaluseragentauth.session.error.AuthorizationErrorException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The browser sign-in: GlbIdSignInLauncher opens the activity, which opens the sign-in page in the browser; the
 * browser's redirect back (the manifest's filter) ends it, with the result handed to the registered callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class GlbIdAuthenticateUserAgentActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val results = mutableListOf<AuthenticateResult>()
    /**
     * Kept in a field so that tearDown unregisters this same object; a second lambda literal would
     * be a different object.
     */
    private val registered: (AuthenticateResult) -> Unit = { results += it }
    /**
     * What the LoginCallback received: the tokens on success, the exception on error, or the
     * string "cancel".
     */
    private val answers = mutableListOf<Any>()
    private val settings = ObdeRixConnectSettings(ObdeRixEnvironment.QA, "0", "client", "service")
    private val browser = ComponentName("org.example.browser", "org.example.browser.Main")

    @Before
    fun setUp() {
        GloboIdSettingsHolder.obdeRixSettings = settings
        AuthenticateCallbackRegistry.callbacks.register(registered)
        // A browser on the device: it opens http and https links.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        // The filter matches a browsable VIEW intent with an http or https link, so the sign-in
        // page resolves to this browser.
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    @After
    fun tearDown() = AuthenticateCallbackRegistry.callbacks.unregister(registered)

    @Test
    fun theBrowsersRedirectSavesTheTokensAndAnswersTheCallbacks() {
        val controller = signInInTheBrowser()
        val payload = """{"exp":1700000000,"glbid":"user-1","eligible_for_resource":true}"""
        // A three-part token whose middle part is the URL-safe Base64 of the JSON claims; no
        // assert depends on the outer parts.
        val accessToken = "h." + Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".s"

        comeBackFromTheBrowser(controller, "obderix-sdk-connect.0://glbid-sign-in?access_token=$accessToken&id_token=id-1")

        assertEquals(1, results.size)
        assertTrue(results[0] is AuthenticateResult.Success)
        val tokens = answers.single() as ObdeRixConnectTokens
        // The subject comes from the glbid claim and isSubscriber from eligible_for_resource, so
        // the tokens were read out of the access token's payload.
        assertEquals("user-1", tokens.subject)
        // exp is in seconds: 1700000000 × 1000 = 1700000000000 milliseconds.
        assertEquals(1700000000000L, tokens.accessTokenExpirationTime)
        assertEquals(true, tokens.isSubscriber)
        // A fresh accessor and store read the same tokens, so the activity persisted them.
        assertEquals(tokens, runBlocking { ContextTokenAccessor(app, SharedTokenStore()).getTokens() })
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aRedirectWithoutTokensIsAFailure() {
        val controller = signInInTheBrowser()

        comeBackFromTheBrowser(controller, "obderix-sdk-connect.0://glbid-sign-in?error=access_denied")

        // With no tokens in the redirect, the registry gets a Failure and the LoginCallback gets
        // an AuthorizationErrorException.
        assertTrue(results.single() is AuthenticateResult.Failure)
        assertTrue(answers.single() is AuthorizationErrorException)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun withoutABrowserTheSignInFailsAndTellsTheCaller() {
        // With the browser removed, nothing handles the sign-in page, so the activity fails during
        // its own setup, before any redirect.
        shadowOf(app.packageManager).removeActivity(browser)

        val controller = startSignIn()

        assertTrue(results.single() is AuthenticateResult.Failure)
        assertTrue(answers.single() is AuthorizationErrorException)
        assertTrue(controller.get().isFinishing)
    }

    /** The launcher opens the activity, which opens the sign-in page. */
    private fun startSignIn(): ActivityController<GlbIdAuthenticateUserAgentActivity> {
        val callback = object : ObdeRixConnect.LoginCallback {
            override fun onSuccess(tokens: ObdeRixConnectTokens) { answers += tokens }
            override fun onError(exception: Exception) { answers += exception }
            override fun onCancel() { answers += "cancel" }
        }
        // The caller signs in from its screen.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlbIdSignInLauncher(screen, settings).startSignIn(AuthenticateParameters(), callback, null)
        val opened = shadowOf(screen).nextStartedActivity
        // setup runs the activity to resumed. During that it starts the browser or, when there is
        // none, fails.
        return Robolectric.buildActivity(GlbIdAuthenticateUserAgentActivity::class.java, opened).setup()
    }

    /** The launcher opens the activity, and the activity the sign-in page in the browser. */
    private fun signInInTheBrowser(): ActivityController<GlbIdAuthenticateUserAgentActivity> {
        val controller = startSignIn()
        val page = shadowOf(controller.get()).nextStartedActivity
        assertEquals("org.example.browser", page.`package`)
        assertTrue(page.dataString!!.startsWith("https://devices.accounts.qa.provider-internal.example/auth/sign-in/service?"))
        assertTrue(results.isEmpty())
        return controller
    }

    /** The browser opens the redirect, which the manifest routes to the activity. */
    private fun comeBackFromTheBrowser(controller: ActivityController<GlbIdAuthenticateUserAgentActivity>, url: String) {
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving with no flags checks that the redirect's scheme reaches this activity, as a
        // browser opening it would.
        val handler = app.packageManager.resolveActivity(redirect, 0)!!.activityInfo
        assertEquals(GlbIdAuthenticateUserAgentActivity::class.java.name, handler.name)
        // Mirrors leaving for the browser and coming back: pause and stop, newIntent with the
        // redirect, then restart and resume. The redirect is handled whichever of these callbacks
        // reads it.
        controller.pause().stop().newIntent(redirect).restart().resume()
    }
}
