package com.selvoro.obderix.connect.mobile.accountManagement

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.core.model.GloboIdSettingsHolder
import com.selvoro.obderix.connect.core.model.ObdeRixConnectSettings
import com.selvoro.obderix.connect.core.model.ObdeRixConnectTokens
import com.selvoro.obderix.connect.core.model.ObdeRixEnvironment
import com.selvoro.obderix.connect.core.model.ObdeRixUser
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders.AssociatedProvidersFragment
import com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders.R as ProvidersR
import com.selvoro.obderix.connect.mobile.accountManagement.changePassword.ChangePasswordFragment
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement.FamilyManagementFragment
import com.selvoro.obderix.connect.mobile.accountManagement.sessions.SessionsFragment
import com.selvoro.obderix.connect.mobile.components.CustomEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/**
 * The identity SDK's account screens, each shown in an activity with the signed-in user in its
 * arguments (the SDK's account host passes "obdeRixUserExtra"), answering from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagementScreensTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    @Before
    fun signIn() = runBlocking {
        GloboIdSettingsHolder.obdeRixSettings = ObdeRixConnectSettings(ObdeRixEnvironment.PROD, "app", "client", "service")
        ContextTokenAccessor(ApplicationProvider.getApplicationContext(), SharedTokenStore())
            .save(ObdeRixConnectTokens("id", "access", "refresh", 1_700_000_000_000, "glb-1", "Bearer", true))
    }

    private fun <F : Fragment> open(fragment: F): F {
        fragment.arguments = bundleOf("obdeRixUserExtra" to ObdeRixUser("Local Player", null, "player@localhost"))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    @Test
    fun sessionsListTheUsersDevices() {
        val screen = open(SessionsFragment())
        val list = screen.requireView().requireViewById<RecyclerView>(R.id.obderix_list)
        runLooperUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("Local Player", screen.text(R.id.obderix_subtitle))
    }

    @Test
    fun associatedProvidersListTheLinkedAccounts() {
        val screen = open(AssociatedProvidersFragment())
        val list = screen.requireView().requireViewById<RecyclerView>(ProvidersR.id.containerRecyclerView)
        runLooperUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("Local Player", screen.text(ProvidersR.id.textViewFullname))
    }

    @Test
    fun familyManagementListsTheMembers() {
        val screen = open(FamilyManagementFragment())
        val members = screen.requireView().requireViewById<RecyclerView>(R.id.rv_members)
        runLooperUntil { members.adapter?.itemCount == 1 }
        assertEquals(1, members.adapter?.itemCount)
    }

    @Test
    fun changePasswordChecksTheFormThenSaves() {
        val screen = open(ChangePasswordFragment())
        val view = screen.requireView()
        fun field(id: Int) = view.requireViewById<CustomEditText>(id)
        val save = view.requireViewById<View>(R.id.bottom_action_view).requireViewById<View>(R.id.primaryAction)

        save.performClick()
        assertEquals(screen.getString(R.string.empty_password_field_error), field(R.id.edit_text_current_password).error)

        field(R.id.edit_text_current_password).value = "old-secret1"
        field(R.id.edit_text_new_password).value = "new-secret2"
        field(R.id.edit_text_confirm_password).value = "new-secret2"
        save.performClick()
        runLooperUntil { screen.text(R.id.title_slide_view) == screen.getString(R.string.change_password_success_title) }
        assertEquals(screen.getString(R.string.change_password_success_title), screen.text(R.id.title_slide_view))
    }
}
