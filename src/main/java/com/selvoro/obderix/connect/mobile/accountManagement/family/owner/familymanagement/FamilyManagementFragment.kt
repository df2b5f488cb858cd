/*
 * Shows the family owner's management screen. onCreate builds a FamilyManagementPresenter around
 * this fragment and an interactor backed by FetchOwnerInfo. onCreateView inflates the layout,
 * fills the header from the user argument and wires the buttons, and each onStart asks the
 * presenter to reload the family. The presenter then calls back into the FamilyManagementView
 * methods below, which only toggle visibility, set texts and attach adapters on the current view.
 * Each callback reaches its views through view?, so a call that arrives while no view exists
 * changes nothing.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roundview.ImageListFragment
import com.selvoro.cartolafc.lineupview.view.BenchDetailsClickListener
import com.selvoro.cartolafc.lineupview.view.LineUpActionClickListener
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.core.model.ObdeRixUser
import com.selvoro.obderix.connect.core.view.components.HtmlTextView
import com.selvoro.obderix.connect.core.view.components.UserAvatarImageView
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.list.FamilyProductListAdapter
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import com.selvoro.obderix.connect.mobile.components.BottomAction
import app.ui.family.FamilyMemberAdapter
import br.com.ralratro.cartolafc.league.knockout.LeagueEditOrFamilyClickListener
import family2.FetchOwnerInfo
import kotlinx.coroutines.launch

class FamilyManagementFragment : ImageListFragment(), FamilyManagementView {

    /**
     * Created in onCreate; every use goes through ?., so calls made before then are skipped.
     */
    var presenter: FamilyManagementController? = null

    /**
     * Insertion-ordered map that clearCache empties; onDestroyView calls clearCache, so it is
     * emptied whenever the view is destroyed.
     */
    val cache: MutableMap<Any, Any> = LinkedHashMap()

    /**
     * The presenter is built before super.onCreate, so it exists for every later lifecycle
     * callback; requireActivity does not throw here because onCreate runs only while the fragment
     * is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setMenuVisibility(true)
        val ownerInfoService = FetchOwnerInfo(ContextTokenAccessor(requireActivity(), SharedTokenStore()))
        presenter = FamilyManagementPresenter(this, FamilyManagementInteractor(ownerInfoService))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The value from super.onCreateView is not used; the returned view is the inflated
        // fragment_family_management layout, left unattached because attachToRoot is false.
        super.onCreateView(inflater, container, savedInstanceState)
        val result = inflater.inflate(R.layout.fragment_family_management, container, false)

        bindIcon(R.drawable.ic_globo, result)

        (arguments)?.apply {
            result.findViewById<UserAvatarImageView>(R.id.user_avatar).apply {
                scope = viewLifecycleOwner.lifecycleScope
            }

            // Reads the user stored under GLOBO_ID_USER; without it the name and avatar keep their
            // layout defaults.
            getParcelable<ObdeRixUser>(GLOBO_ID_USER)?.let { user ->
                result.findViewById<AppCompatTextView>(R.id.tv_name).text = user.fullName
                // The string template turns a null photoURL into the text "null" rather than null.
                result.findViewById<UserAvatarImageView>(R.id.user_avatar).imageUrl = "${user.photoURL}"
                result.findViewById<UserAvatarImageView>(R.id.user_avatar).text = user.fullName
            }
        }

        result.findViewById<BottomAction>(R.id.ll_action).setUpScrollListenerForBottomShadow(result.findViewById<NestedScrollView>(R.id.ns_underline))
        // Before navigating to the add-member success screen, presenter.onDestroy is called, which
        // in FamilyManagementPresenter only records the add-member analytics hit.
        result.findViewById<BottomAction>(R.id.ll_action).setPrimaryActionOnClickListener {
            presenter?.onDestroy()
            findNavController().navigate(R.id.action_familyManagementFragment_to_familyAddMemberSuccessFragment, null, null)
        }

        // Runs only while a context is attached; fills the invite block's image, title and
        // subtitle and shows both of its buttons, whose listeners receive this fragment plus the
        // codes 1 and 2.
        context?.let { ctx ->
            result.findViewById<ImageView>(R.id.image_big).setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic__user_email))
            result.findViewById<AppCompatTextView>(R.id.text_title).text = getString(R.string.account_management_family_member_invite_not_registered_msg)
            result.findViewById<AppCompatTextView>(R.id.text_subtitle).text = getString(R.string.account_management_family_member_invite_not_registered_subtitle)
            result.findViewById<AppCompatButton>(R.id.btn_resend_invite).visibility = View.VISIBLE
            result.findViewById<AppCompatButton>(R.id.btn_resend_invite).text = getString(R.string.account_management_family_member_invite_not_registered_resend_cta)
            result.findViewById<AppCompatButton>(R.id.btn_resend_invite).setOnClickListener(BenchDetailsClickListener(this, 1))
            result.findViewById<AppCompatTextView>(R.id.btn_change_email).visibility = View.VISIBLE
            result.findViewById<AppCompatTextView>(R.id.btn_change_email).text = getString(R.string.account_management_family_member_invite_not_registered_change_email_cta)
            result.findViewById<AppCompatTextView>(R.id.btn_change_email).setOnClickListener(LineUpActionClickListener(this, 2))
        }

        return result
    }

    override fun onStart() {
        super.onStart()
        // lifecycleScope starts on Dispatchers.Main.immediate, so refreshMembers runs at once up
        // to its switch to Dispatchers.IO, and showRemoveSuccess has already changed the layout
        // before onResume below records the screen view. The job is cancelled with the view and is
        // launched again on every onStart, so returning to the screen refetches.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.refreshMembers()
        }
        presenter?.onResume()
    }

    /**
     * Reveals the members block and replaces any earlier adapter with a new one over the given
     * list, so each refresh rebuilds the list.
     */
    override fun showMembers(members: List<FamilyMemberItem>) {
        (view?.findViewById<LinearLayout>(R.id.ll_members))?.visibility = View.VISIBLE

        view?.findViewById<RecyclerView>(R.id.rv_members)?.apply {
            adapter = FamilyMemberAdapter(members, viewLifecycleOwner.lifecycleScope)
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * A later call replaces the listener, so the button carries the list from the latest call.
     */
    override fun showProducts(products: List<FamilyProductListItem>) {
        // This only wires the button: a tap opens the family's products screen with them.
        view?.findViewById<AppCompatTextView>(R.id.btn_show_products)?.setOnClickListener(LeagueEditOrFamilyClickListener(1, this, products))
    }

    /**
     * The presenter calls this only when the family has neither members nor invites; the list is
     * copied into a new ArrayList before it goes to the adapter.
     */
    override fun showProductOptions(products: List<FamilyProductListItem>) {
        (view?.findViewById<LinearLayout>(R.id.ll_expired_product))?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.rv_products)?.apply {
            adapter = FamilyProductListAdapter(ArrayList(products), viewLifecycleOwner.lifecycleScope)
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * count is the format argument of the HTML string; FamilyManagementPresenter passes the
     * family's maxSize here.
     */
    override fun showPendingCount(count: Int) {
        view?.findViewById<HtmlTextView>(R.id.tv_info)?.htmlText = getString(R.string.account_management_family_info_invites_html, count)
    }

    /**
     * spots both picks the plural form and fills it; in English, 1 selects the singular text
     * showing 1 and 3 selects the plural text showing 3.
     */
    override fun showMemberCount(spots: Int) {
        view?.findViewById<BottomAction>(R.id.ll_action)?.secondActionText =
            resources.getQuantityString(R.plurals.account_management_family_qty_spots_available_message, spots, spots)
    }

    /**
     * Sets tv_title to the zero-invites message; the presenter calls it when the family has
     * members or invites.
     */
    override fun showLoading() {
        view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = getString(R.string.account_management_family_zero_invites_msg)
    }

    /**
     * Used when no spots remain: it disables the secondary button inside the bottom action and
     * replaces the action's text with the no-spots message.
     */
    override fun hideLoading() {
        view?.findViewById<BottomAction>(R.id.ll_action)?.apply {
            findViewById<AppCompatButton>(R.id.button_secondary).isEnabled = false
            this.secondActionText = getString(R.string.account_management_family_no_spots_message)
        }
    }

    override fun showEmptyState() {
        view?.findViewById<AppCompatTextView>(R.id.tv_title)?.text = getString(R.string.account_management_family_empty_profile_msg)
    }

    /**
     * Shown together with the content container when loading the family fails.
     */
    override fun showMembersError() {
        view?.findViewById<View>(R.id.ll_fetch_members_error)?.visibility = View.VISIBLE
    }

    /**
     * Hides the fetch-state layout and reveals the content container; the presenter calls this
     * after both a successful and a failed load.
     */
    override fun showNetworkError() {
        view?.findViewById<RelativeLayout>(R.id.rl_fetch_error_state)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.cl_conteiner)?.visibility = View.VISIBLE
    }

    /**
     * Reverse of showNetworkError: shows the fetch-state layout and hides both the content and the
     * member error; the presenter calls it at the start of each refresh.
     */
    override fun showRemoveSuccess() {
        view?.findViewById<RelativeLayout>(R.id.rl_fetch_error_state)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.ll_fetch_members_error)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.cl_conteiner)?.visibility = View.GONE
    }


    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        /**
         * Argument key for the ObdeRixUser shown in the header.
         */
        private const val GLOBO_ID_USER = "obdeRixUserExtra"
        const val initialCount = 0
    }
}
