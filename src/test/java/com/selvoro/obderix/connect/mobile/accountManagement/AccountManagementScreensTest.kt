/*
 * Runs the account screens inside a real AccountManagementActivity. open starts the activity,
 * checks that its NavHostFragment starts on HomeFragment, and navigates to one destination id, by
 * default with an ObdeRixUser argument. It returns the resumed fragment that shown finds after
 * waiting with runLooperUntil. Before each test, PROD settings go into GloboIdSettingsHolder and a
 * set of tokens is saved, so the screens have a stored session. Family and profile tests then
 * follow clicks to the next destination, again through shown.
 */
package com.selvoro.obderix.connect.mobile.accountManagement

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.ralratro.cartolafc.R as AppR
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
import com.selvoro.obderix.connect.mobile.accountManagement.family.member.leave.FamilyMemberLeaveFragment
import com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement.FamilyMemberManagementFragment
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyaddmember.FamilyAddMemberFragment
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinvitecancel.FamilyInviteCancelFragment
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinviteresend.FamilyInviteResendFragment
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement.FamilyManagementFragment
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymembermenu.FamilyMemberMenuDialogFragment
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymemberremoval.FamilyMemberRemovalFragment
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.FamilyMemberProductsFragment
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.FamilyOwnerProductsFragment
import com.selvoro.obderix.connect.mobile.accountManagement.home.HomeFragment
import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import com.selvoro.obderix.connect.mobile.accountchooser.createkidprofile.CreateCymeVioFragment
import com.selvoro.obderix.connect.mobile.accountchooser.editkidprofile.EditCymeVioFragment
import com.selvoro.obderix.connect.mobile.accountchooser.profilemanagement.ProfileManagementFragment
import com.selvoro.obderix.connect.mobile.components.CustomEditText
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import menu.adapter.MenuAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.pointAtSharedStandIn
import testsupport.runLooperUntil

/**
 * The identity SDK's account screens, each opened in their host (AccountManagementActivity) as a
 * destination of its navigation graph, with the signed-in user in its arguments ("obdeRixUserExtra"),
 * and the family screens' own moves between them; the sign-in service is the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagementScreensTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startStandIn() = pointAtSharedStandIn()
    }

    /**
     * Set by open and read by shown, so shown only works after open.
     */
    private lateinit var navHost: NavHostFragment

    @Before
    fun signIn() = runBlocking {
        // Assigned before every test, which also undoes the settings that the kid-creation test
        // swaps in.
        GloboIdSettingsHolder.obdeRixSettings = ObdeRixConnectSettings(ObdeRixEnvironment.PROD, "app", "client", "service")
        // save runs inside runBlocking, so the session is stored before the test body starts.
        ContextTokenAccessor(ApplicationProvider.getApplicationContext(), SharedTokenStore())
            .save(ObdeRixConnectTokens("id", "access", "refresh", 1_700_000_000_000, "glb-1", "Bearer", true))
    }

    /** Starts the host, whose graph starts at the account home, and goes to the destination. */
    private fun open(
        destination: Int,
        arguments: Bundle = bundleOf("obdeRixUserExtra" to ObdeRixUser("Local Player", null, "player@localhost"))
    ): Fragment {
        // setup drives the activity to resumed, so the nav host has inflated its graph and shown
        // its start destination.
        val host = Robolectric.buildActivity(AccountManagementActivity::class.java).setup().get()
        navHost = host.supportFragmentManager.findFragmentById(AppR.id.nav_host_fragment) as NavHostFragment
        assertTrue(shown() is HomeFragment)
        // Navigates from the home destination. For the profile tests, the given bundle replaces
        // the default user argument.
        navHost.navController.navigate(destination, arguments)
        return shown()
    }

    /** The current destination's fragment (or dialog), once its view is made. */
    private fun shown(): Fragment {
        val destination = navHost.navController.currentDestination
        // Fragment destinations and dialog destinations carry the class name differently. Any
        // other kind of destination fails the cast and throws.
        val name = (destination as? FragmentNavigator.Destination)?.className
            ?: (destination as DialogFragmentNavigator.Destination).className
        // Takes the last resumed fragment of that class, so an instance still being created or
        // torn down during navigation is skipped.
        fun find() = navHost.childFragmentManager.fragments.lastOrNull { it.javaClass.name == name && it.isResumed }
        runLooperUntil { find() != null }
        // Called again after the wait has seen it non-null.
        return find()!!
    }

    /**
     * requireViewById throws if the id is missing, so a wrong id fails the test instead of
     * returning empty text.
     */
    private fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    @Test
    fun sessionsListTheUsersDevices() {
        val screen = open(AppR.id.sessionsFragment)
        assertEquals("SessionsFragment", screen.javaClass.simpleName) // internal to its file
        val list = screen.requireView().requireViewById<RecyclerView>(R.id.obderix_list)
        // The ?. allows for the adapter not being attached yet; the wait ends once the two
        // sessions are in it.
        runLooperUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        // The subtitle shows the name from open's default ObdeRixUser argument.
        assertEquals("Local Player", screen.text(R.id.obderix_subtitle))
    }

    @Test
    fun associatedProvidersListTheLinkedAccounts() {
        val screen = open(AppR.id.associatedProvidersFragment) as AssociatedProvidersFragment
        val list = screen.requireView().requireViewById<RecyclerView>(ProvidersR.id.containerRecyclerView)
        // Same wait as for sessions: the adapter may be set only after the providers load.
        runLooperUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        assertEquals("Local Player", screen.text(ProvidersR.id.textViewFullname))
    }

    @Test
    fun changePasswordChecksTheFormThenSaves() {
        val screen = open(AppR.id.changePasswordFragment) as ChangePasswordFragment
        val view = screen.requireView()
        fun field(id: Int) = view.requireViewById<CustomEditText>(id)
        // The save button is the primaryAction inside bottom_action_view. Other screens here put a
        // primaryAction inside their own containers, hence the two-step lookup.
        val save = view.requireViewById<View>(R.id.bottom_action_view).requireViewById<View>(R.id.primaryAction)

        // With all fields empty, the current password field shows the empty-field error.
        save.performClick()
        assertEquals(screen.getString(R.string.empty_password_field_error), field(R.id.edit_text_current_password).error)

        field(R.id.edit_text_current_password).value = "old-secret1"
        field(R.id.edit_text_new_password).value = "new-secret2"
        field(R.id.edit_text_confirm_password).value = "new-secret2"
        // The current password is filled and the new password matches its confirmation, so the
        // form passes and the change is sent.
        save.performClick()
        // Success shows as the title slide changing to the success title once the request answers.
        runLooperUntil { screen.text(R.id.title_slide_view) == screen.getString(R.string.change_password_success_title) }
        assertEquals(screen.getString(R.string.change_password_success_title), screen.text(R.id.title_slide_view))
    }

    /** The owner's family: a member and a pending invite; the invite's menu resends it. */
    @Test
    fun familyOwnerResendsAPendingInviteFromItsMenu() {
        val family = open(AppR.id.familyManagementFragment) as FamilyManagementFragment
        val members = family.requireView().requireViewById<RecyclerView>(AppR.id.rv_members)
        // Waits on childCount, the laid-out rows, rather than itemCount, because the test clicks
        // row views by position.
        runLooperUntil { members.childCount == 2 }
        assertEquals(2, members.adapter?.itemCount)

        // The invite's row opens its menu (the number DispatchClickListener navigates by).
        members.getChildAt(1).performClick()
        // Row 1 is the pending invite. Its menu opens as a dialog destination, which shown also
        // finds.
        val menu = shown() as FamilyMemberMenuDialogFragment
        assertEquals("bia@example.com", menu.text(AppR.id.tv_member_name))
        val options = menu.requireView().requireViewById<RecyclerView>(AppR.id.rv_options).adapter as MenuAdapter
        // An invite's menu offers resend, then cancel, in that order; the cancel test relies on
        // index 1.
        assertEquals(
            listOf(AppR.string.family_manage_members_bottom_sheet_reenviar, AppR.string.family_manage_members_bottom_sheet_cancel)
                .map(menu::getString),
            options.items.map { it.title }
        )
        // A row bound last (divider hidden), then recycled for the first option, shows its divider again.
        val row = options.createViewHolder(menu.requireView().requireViewById(AppR.id.rv_options), 0)
        // The holder comes from view type 0 and is bound directly, so reuse is exercised without
        // scrolling.
        options.bindViewHolder(row, options.items.lastIndex)
        options.bindViewHolder(row, 0)
        assertEquals(View.VISIBLE, row.view.requireViewById<View>(AppR.id.hr).visibility)

        // Resend's callback navigates to the resend screen.
        options.items.first().callback()
        val resend = shown() as FamilyInviteResendFragment
        // The screen shows its ok message once the resend request answers.
        runLooperUntil { resend.text(AppR.id.action_message) == resend.getString(AppR.string.family_invite_resend_ok_message) }
        assertEquals(resend.getString(AppR.string.family_invite_resend_ok_message), resend.text(AppR.id.action_message))
    }

    @Test
    fun familyOwnerCancelsAPendingInviteFromItsMenu() {
        val family = open(AppR.id.familyManagementFragment) as FamilyManagementFragment
        val members = family.requireView().requireViewById<RecyclerView>(AppR.id.rv_members)
        runLooperUntil { members.childCount == 2 }

        members.getChildAt(1).performClick()
        // Row 1's menu is opened, and its index-1 option runs: cancel, by the order checked in the
        // resend test.
        val menu = shown() as FamilyMemberMenuDialogFragment
        (menu.requireView().requireViewById<RecyclerView>(AppR.id.rv_options).adapter as MenuAdapter).items[1].callback()
        val cancel = shown() as FamilyInviteCancelFragment
        // Confirming sends the cancel; once it is done, the dialog title turns to the cancelled
        // text.
        cancel.requireView().requireViewById<View>(AppR.id.bottom_action).requireViewById<View>(AppR.id.primaryAction).performClick()
        val cancelled = cancel.getString(AppR.string.utils_os_text_family_invite_cancelled)
        runLooperUntil { cancel.text(AppR.id.tv_dialog_title) == cancelled }
        assertEquals(cancelled, cancel.text(AppR.id.tv_dialog_title))
    }

    @Test
    fun familyOwnerAsksToRemoveAMemberFromItsMenu() {
        val family = open(AppR.id.familyManagementFragment) as FamilyManagementFragment
        val members = family.requireView().requireViewById<RecyclerView>(AppR.id.rv_members)
        runLooperUntil { members.childCount == 2 }

        // Row 0 is the member Ana Silva, whose menu holds only the remove option.
        members.getChildAt(0).performClick()
        val menu = shown() as FamilyMemberMenuDialogFragment
        assertEquals("Ana Silva", menu.text(AppR.id.tv_member_name))
        val options = menu.requireView().requireViewById<RecyclerView>(AppR.id.rv_options).adapter as MenuAdapter
        assertEquals(listOf(menu.getString(AppR.string.family_manage_members_bottom_sheet_remove)), options.items.map { it.title })

        options.items.single().callback()
        val removal = shown() as FamilyMemberRemovalFragment
        assertEquals("Ana Silva", removal.text(AppR.id.tv_family_member_name))
        val asked = removal.getString(AppR.string.family_manage_members_default_info_message, "ana@example.com")
        runLooperUntil { removal.text(AppR.id.tv_removal_message) == asked }
        assertEquals(asked, removal.text(AppR.id.tv_removal_message))
    }

    /** The add-member form refuses a malformed e-mail with its panel. */
    @Test
    fun familyOwnerOpensTheAddMemberForm() {
        val family = open(AppR.id.familyManagementFragment) as FamilyManagementFragment
        // The add action is the primaryAction inside ll_action; the form opens without waiting for
        // the member rows.
        family.requireView().requireViewById<View>(AppR.id.ll_action).requireViewById<View>(AppR.id.primaryAction).performClick()
        val form = shown() as FamilyAddMemberFragment
        val view = form.requireView()

        // "ana" is not an e-mail address, so the check refuses it.
        view.requireViewById<CustomEditText>(R.id.customEditTextEmail).value = "ana"
        view.requireViewById<View>(R.id.bottomAction).requireViewById<View>(R.id.primaryAction).performClick()
        val invalid = form.getString(R.string.family_add_member_error_email_title)
        runLooperUntil { form.text(R.id.providerEmailErrorTitle) == invalid }
        assertEquals(invalid, form.text(R.id.providerEmailErrorTitle))
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.providerEmailErrorMessageContainer).visibility)
        // The error goes to the panel, not the field: the field's own error stays empty.
        assertEquals("", view.requireViewById<CustomEditText>(R.id.customEditTextEmail).error)
    }

    /** The owner's "show products" link opens the family's products screen with the products the owner info lists. */
    @Test
    fun familyOwnerSeesTheFamilysProducts() {
        val family = open(AppR.id.familyManagementFragment) as FamilyManagementFragment
        val members = family.requireView().requireViewById<RecyclerView>(AppR.id.rv_members)
        // Waiting for the rows means the family has loaded before its products link is used.
        runLooperUntil { members.childCount == 2 }

        family.requireView().requireViewById<View>(AppR.id.btn_show_products).performClick()
        val products = shown() as FamilyOwnerProductsFragment
        // The owner's screen uses the plain products title, unlike the member's, which names the
        // owner.
        assertEquals(products.getString(AppR.string.family_member_products_title), products.text(AppR.id.tv_products_title))
        val list = products.requireView().requireViewById<RecyclerView>(AppR.id.rv_products)
        // Waits on childCount because the product name is read from the row view.
        runLooperUntil { list.childCount == 1 }
        assertEquals("Pro", list.getChildAt(0).requireViewById<TextView>(AppR.id.familyProductName).text.toString())
    }

    @Test
    fun familyMemberSeesTheFamilysProducts() {
        val screen = open(AppR.id.familyMemberManagementFragment) as FamilyMemberManagementFragment
        // The owner's name appears once the family loads, so the link below acts on loaded data.
        runLooperUntil { screen.text(AppR.id.tv_family_owner_name) == "Carlos Silva" }

        // The products' link (MultiActionClickListener) navigates by its number.
        screen.requireView().requireViewById<View>(AppR.id.tv_accessible_products).performClick()
        val products = shown() as FamilyMemberProductsFragment
        // The member's products title names the owner.
        assertEquals("Produtos de Carlos Silva", products.text(AppR.id.tv_products_title))
        val list = products.requireView().requireViewById<RecyclerView>(AppR.id.rv_products)
        runLooperUntil { list.childCount == 1 }
        assertEquals("Pro", list.getChildAt(0).requireViewById<TextView>(AppR.id.familyProductName).text.toString())
    }

    /** A family member sees the owner and, from the leave action, the leave screen. */
    @Test
    fun familyMemberSeesTheOwnerThenLeaves() {
        val screen = open(AppR.id.familyMemberManagementFragment) as FamilyMemberManagementFragment
        runLooperUntil { screen.text(AppR.id.tv_family_owner_name) == "Carlos Silva" }
        assertEquals("Carlos Silva", screen.text(AppR.id.tv_family_owner_name))

        // The leave action is the primaryAction inside bottomActions.
        screen.requireView().requireViewById<View>(AppR.id.bottomActions).requireViewById<View>(AppR.id.primaryAction).performClick()
        val leave = shown() as FamilyMemberLeaveFragment
        runLooperUntil { leave.isResumed }
        // The text joins the e-mail from the user argument with the owner's name.
        assertEquals("player@localhost, você faz parte da família de Carlos Silva.", leave.text(AppR.id.closeButtonDialog))
    }

    /** When the family can't be loaded (no stored session), the member's screen ends on its error, not loading. */
    @Test
    fun familyMemberSeesAnErrorWhenTheFamilyFailsToLoad() {
        // The stored tokens are cleared before open, so the family request has no session and
        // fails.
        ContextTokenAccessor(ApplicationProvider.getApplicationContext(), SharedTokenStore()).clear()
        val view = open(AppR.id.familyMemberManagementFragment).requireView()
        val error = view.requireViewById<View>(AppR.id.rl_main_error)
        val loading = view.requireViewById<View>(AppR.id.rl_main_loading)
        // isShown needs the view and all its parents visible, so this waits for the final state
        // rather than a passing one.
        runLooperUntil { error.isShown && !loading.isShown }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(error.visibility, loading.visibility))
    }

    /** The kid profile form checks what is typed in, then creates the profile at the kids service and closes. */
    @Test
    fun createKidProfileChecksTheFormThenCreatesIt() {
        // This test's own settings, in place before the screen opens; the next test's @Before puts
        // the defaults back.
        GloboIdSettingsHolder.obdeRixSettings = ObdeRixConnectSettings(ObdeRixEnvironment.PROD, "app", "client", "4654")
        val screen = open(AppR.id.createCymeVioFragment) as CreateCymeVioFragment
        val view = screen.requireView()
        assertEquals(screen.getString(R.string.create_kid_profile_header_explanation_title), screen.text(R.id.profile_form_header_explanation))
        // The create form shows the create header and button label. The edit test below reads the
        // same layout ids with the edit texts.
        val create = view.requireViewById<TextView>(R.id.kid_profile_form_primary_action)
        assertEquals(screen.getString(R.string.action_create_kid_profile), create.text.toString())
        val nickname = view.requireViewById<EditText>(R.id.kid_profile_form_nickname)
        val birthdate = view.requireViewById<EditText>(R.id.kid_profile_form_birthdate)

        // A one-letter nickname, a bare year for the birthdate and no gender picked give three
        // errors at once: two on the fields and one in the form message.
        nickname.setText("B")
        birthdate.setText("2018")
        create.performClick()
        runLooperUntil { nickname.error != null }
        assertEquals(screen.getString(R.string.kid_profile_form_nickname_length_error), nickname.error)
        assertEquals(screen.getString(R.string.kid_profile_form_birthdate_error), birthdate.error)
        assertEquals(screen.getString(R.string.kid_profile_form_gender_error), screen.text(R.id.kid_profile_form_message))

        nickname.setText("Bia")
        // Month and year five years back, counted from the current year, so the date stays the
        // same distance back whenever the test runs; for a current year Y it is 03/(Y−5).
        birthdate.setText("03/${Calendar.getInstance().get(Calendar.YEAR) - 5}")
        // The gender button is then picked by its label; first throws if no button reads Feminino.
        val genders = view.requireViewById<RadioGroup>(R.id.kid_profile_form_gender)
        (0 until genders.childCount).map { genders.getChildAt(it) as RadioButton }.first { it.text == "Feminino" }.isChecked = true
        create.performClick()
        // A successful create returns the navigation to the home destination.
        runLooperUntil { navHost.navController.currentDestination?.id == AppR.id.homeFragment }
        assertTrue(shown() is HomeFragment)
    }

    /** Profile management shows the kids it is given as a grid. */
    @Test
    fun profileManagementShowsTheKidsProfiles() {
        val kids = arrayListOf(
            ProfileGridItemKid(false, "kid-1", "Bia", "03/2018", "Feminino"),
            ProfileGridItemKid(false, "kid-2", "Teo", "07/2020", "Masculino")
        )
        // These arguments replace open's default user bundle; the kids travel as a parcelable list
        // under accountChooserKidProfilesExtra.
        val screen = open(AppR.id.profileManagementFragment, Bundle().apply { putParcelableArrayList("accountChooserKidProfilesExtra", kids) })
            as ProfileManagementFragment
        val grid = screen.requireView().requireViewById<RecyclerView>(AppR.id.fragment_profile_management_recycler_view)
        runLooperUntil { grid.childCount == 2 }
        // The rows keep the order of the list given.
        assertEquals(listOf("Bia", "Teo"), (0 until 2).map { grid.getChildAt(it).requireViewById<TextView>(AppR.id.name).text.toString() })

        // The back button returns to home.
        screen.requireView().requireViewById<View>(AppR.id.account_chooser_back_button).performClick()
        runLooperUntil { navHost.navController.currentDestination?.id == AppR.id.homeFragment }
        assertTrue(shown() is HomeFragment)
    }

    /** A tap on a kid opens its edit form with what it holds; the form checks the nickname, then updates the kid at the kids service and closes. */
    @Test
    fun aTappedKidOpensItsEditFormThenSavesIt() {
        // The birthdate is five years back, so only the nickname can fail in this form.
        val kids = arrayListOf(ProfileGridItemKid(false, "kid-1", "Bia", "03/${Calendar.getInstance().get(Calendar.YEAR) - 5}", "Feminino"))
        val screen = open(AppR.id.profileManagementFragment, Bundle().apply { putParcelableArrayList("accountChooserKidProfilesExtra", kids) })
        val grid = screen.requireView().requireViewById<RecyclerView>(AppR.id.fragment_profile_management_recycler_view)
        runLooperUntil { grid.childCount == 1 }
        // Tapping the kid opens its edit form, filled from that kid's values.
        grid.getChildAt(0).performClick()
        val edit = shown() as EditCymeVioFragment
        val view = edit.requireView()
        assertEquals(edit.getString(R.string.edit_kid_profile_header_explanation_title), edit.text(R.id.profile_form_header_explanation))
        val nickname = view.requireViewById<EditText>(R.id.kid_profile_form_nickname)
        assertEquals("Bia", nickname.text.toString())
        val genders = view.requireViewById<RadioGroup>(R.id.kid_profile_form_gender)
        // The checked button is the one for the kid's stored gender.
        assertEquals("Feminino", view.requireViewById<RadioButton>(genders.checkedRadioButtonId).text)

        val save = view.requireViewById<TextView>(R.id.kid_profile_form_primary_action)
        nickname.setText("B")
        save.performClick()
        runLooperUntil { nickname.error != null }
        assertEquals(edit.getString(R.string.kid_profile_form_nickname_length_error), nickname.error)

        nickname.setText("Beatriz")
        save.performClick()
        // Saving returns to the profile grid, not to home as creating does.
        runLooperUntil { navHost.navController.currentDestination?.id == AppR.id.profileManagementFragment }
        assertTrue(shown() is ProfileManagementFragment)
    }
}
