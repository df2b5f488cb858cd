/*
 * Shows the providers associated with a user, under a header with that user's name and avatar, and
 * a placeholder panel used for errors. The presenter is built in onCreate. Each onStart launches a
 * refresh in the view lifecycle scope. The presenter answers through showProviders, hideLoading
 * and showError, which switch between the scrolling list and the placeholder. The placeholder's
 * action button launches the same refresh again, and the view cache is emptied when the view is
 * destroyed.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders

import accountmanagement.AssociatedProvidersRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roundview.ImageListFragment
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.core.model.ObdeRixUser
import com.selvoro.obderix.connect.core.view.components.UserAvatarImageView
import com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders.list.AssociatedProvidersListAdapter
import compat.ContextColors
import kotlinx.coroutines.launch
import app.providers.AssociatedProviderListItem

class AssociatedProvidersFragment: ImageListFragment(), AssociatedProvidersView {

    /**
     * Set in onCreate and null until then; calls made through it before that are skipped.
     */
    private var presenter: AssociatedProvidersRefresher? = null

    /**
     * Views keyed by Int; clearCache empties it when the view is destroyed, so it holds no View
     * past its hierarchy.
     */
    private val cache = LinkedHashMap<Int, View>()

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Each call gives the RecyclerView a new adapter for this list. The adapter gets the view
     * lifecycle's coroutine scope, which is cancelled when the view is destroyed.
     */
    override fun showProviders(providers: List<AssociatedProviderListItem>) {
        view?.findViewById<NestedScrollView>(R.id.scrollView)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.containerRecyclerView)?.apply {
            adapter = AssociatedProvidersListAdapter(providers, viewLifecycleOwner.lifecycle.coroutineScope)
            layoutManager = LinearLayoutManager(this.context)
        }
    }

    override fun showLoading() {
        view?.findViewById<View>(R.id.waitingIconView)?.visibility = View.VISIBLE
    }

    /**
     * Only the placeholder container is hidden; the waiting icon and scroll view keep their
     * visibility.
     */
    override fun hideLoading() {
        view?.findViewById<RelativeLayout>(R.id.placeholderContainer)?.visibility = View.GONE
    }

    override fun clearCache() = cache.clear()

    /**
     * The placeholder shows alone, with the waiting icon and the list's scroll view gone.
     */
    override fun showError() {
        view?.findViewById<RelativeLayout>(R.id.placeholderContainer)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.waitingIconView)?.visibility = View.GONE
        view?.findViewById<NestedScrollView>(R.id.scrollView)?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is wired before super.onCreate, and the activity is the token accessor's
        // context. requireActivity throws if the fragment is not attached.
        val context = this.requireActivity()
        presenter = AssociatedProvidersPresenter(
            view = this,
            interactor = AssociatedProvidersInteractor(
                repository = AssociatedProvidersRequest(
                    storage = ContextTokenAccessor(context, SharedTokenStore())
                )
            )
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching, since the fragment manager adds the returned view itself;
        // the view from the super call is not used.
        val view = inflater.inflate(R.layout.fragment_associated_providers, container, false)
        bindIcon(R.drawable.connect_vector_standard_logo_symbol_dark, view)
        arguments?.let {
            // The avatar gets the view lifecycle scope, which is cancelled together with the view.
            view.findViewById<UserAvatarImageView>(R.id.imageViewCustomAvatar).scope = viewLifecycleOwner.lifecycleScope
            // Name and avatar are filled only when the "obdeRixUserExtra" argument holds a user.
            val user: ObdeRixUser? = it.getParcelable("obdeRixUserExtra")
            user?.let { user ->
                view.findViewById<AppCompatTextView>(R.id.textViewFullname).text = user.fullName
                view.findViewById<UserAvatarImageView>(R.id.imageViewCustomAvatar).imageUrl = user.photoURL.toString()
                view.findViewById<UserAvatarImageView>(R.id.imageViewCustomAvatar).text = user.fullName
            }
        }
        // The placeholder's icon, texts and buttons are set only while the fragment has a context.
        context?.let {
            view.findViewById<ImageView>(R.id.iconImageView).setImageDrawable(
                ContextColors.getDrawable(it, R.drawable.connect_icon_user_id)
            )
            view.findViewById<AppCompatTextView>(R.id.titleTextView).text = getString(R.string.accountProvidersErrorBody)
            view.findViewById<AppCompatTextView>(R.id.descriptionTextView).text = getString(R.string.accountProvidersErrorFooter)
            view.findViewById<AppCompatButton>(R.id.actionButton).apply {
                visibility = View.VISIBLE
                text = getString(R.string.accountProvidersErrorButton)
                // The tap is tracked with the button's label, then a refresh runs in the view
                // lifecycle scope.
                setOnClickListener {
                    ObdeRixActionBarFragment.trackItemTap(this.text)
                    viewLifecycleOwner.lifecycleScope.launch {
                        presenter?.refresh()
                    }
                }
            }
            view.findViewById<AppCompatTextView>(R.id.feedbackActionTextView).apply {
                visibility = View.VISIBLE
                text = getString(R.string.connect_authenticationMethodsErrorFooter)
                // The feedback link only records the tap with its label.
                setOnClickListener {
                    ObdeRixActionBarFragment.trackItemTap(this.text)
                }
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Providers reload on every start. presenter.clear() then runs without waiting for the
        // load to finish.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.refresh()
        }
        presenter?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
