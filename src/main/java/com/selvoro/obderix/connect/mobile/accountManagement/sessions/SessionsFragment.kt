/*
 * Shows a user's sessions: the fragment builds its own presenter, inflates the sessions layout
 * with the user's name and photo, and wires an error component and a bottom action. onStart
 * launches refreshSessions in the view lifecycle scope, and the presenter answers through
 * SessionsView methods that toggle the content, progress, error-state and list views. showItems
 * installs a new adapter, and the bottom primary action later hands that adapter's groups back to
 * presenter.showSessions. The SessionsView callbacks reach views through the nullable view
 * property, so after the view is destroyed they do nothing.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roundview.ImageListFragment
import com.selvoro.cartolafc.downgrade.view.lordetia.DowngradeClickListener
import com.selvoro.obderix.connect.account.storage.ContextTokenAccessor
import com.selvoro.obderix.connect.account.storage.SharedTokenStore
import com.selvoro.obderix.connect.accountManagement.sessions.DeleteAllSessionsServiceImpl
import com.selvoro.obderix.connect.accountManagement.sessions.FetchSessionsService
import com.selvoro.obderix.connect.core.model.ObdeRixUser
import com.selvoro.obderix.connect.core.view.components.UserAvatarImageView
import com.selvoro.obderix.connect.mobile.R
import com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.SessionGroupListAdapter
import com.selvoro.obderix.connect.mobile.components.BottomAction
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList
import session.SessionGroupListItem

internal class SessionsFragment : ImageListFragment(), SessionsView {

    /**
     * Null until onCreate assigns it, and every call goes through ?. so a call made before then is
     * skipped.
     */
    private var presenter: SessionsActions? = null
    /**
     * An insertion-ordered map that clearCache empties, and onDestroyView calls clearCache.
     */
    private val sessionEntries = LinkedHashMap<String, String?>()
    /**
     * Assigned only in showItems, and the primary action click reads it, so that click needs
     * showItems to have run first or the lateinit access throws.
     */
    private lateinit var sessionGroupListAdapter: SessionGroupListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        requireActivity().apply {
            // The presenter is built before super.onCreate, with the activity as the context for
            // both token accessors, each over its own SharedTokenStore.
            presenter = SessionsPresenter(
                view = this@SessionsFragment,
                sessionsInteractor = SessionsInteractor(
                    FetchSessionsService(ContextTokenAccessor(this, SharedTokenStore())),
                    DeleteAllSessionsServiceImpl(ContextTokenAccessor(this, SharedTokenStore()))
                )
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass view is discarded, and this fragment returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.obderix_fragment_sessions, container, false)

        // bindIcon receives the new layout, because the fragment's view property is not set until
        // onCreateView returns.
        bindIcon(R.drawable.obderix_ic_phone_line, view)

        // Without arguments the avatar scope is never set; without a user under "obdeRixUserExtra"
        // the name and photo stay unset.
        arguments?.apply {
            (view.findViewById<View>(R.id.obderix_account_image) as UserAvatarImageView).scope =
                viewLifecycleOwner.lifecycleScope

            (getParcelable("obdeRixUserExtra") as ObdeRixUser?)?.apply {
                (view.findViewById<View>(R.id.obderix_subtitle) as AppCompatTextView).text = fullName
                (view.findViewById<View>(R.id.obderix_account_image) as UserAvatarImageView).imageUrl =
                    photoURL.toString()
                (view.findViewById<View>(R.id.obderix_account_image) as UserAvatarImageView).text =
                    fullName
            }
        }

        (view.findViewById<View>(R.id.obderix_bottom_action) as BottomAction)
            .setUpScrollListenerForBottomShadow(
                view.findViewById<View>(R.id.obderix_scroll_nested) as NestedScrollView
            )
        (view.findViewById<View>(R.id.obderix_bottom_action) as BottomAction)
            .setPrimaryActionOnClickListener {
                // hideLoading runs at once on the click, and showSessions then runs in the view
                // lifecycle scope, so leaving the view cancels it.
                presenter?.hideLoading()
                viewLifecycleOwner.lifecycleScope.launch {
                    // Hands the adapter's current groups to the presenter as a read-only list.
                    presenter?.showSessions(sessionGroupListAdapter.groups.toImmutableList())
                }
            }

        // build error component
        context?.let {
            view.findViewById<ImageView>(R.id.obderix_error_retry_image).apply {
                setImageDrawable(ContextCompat.getDrawable(it, R.drawable.obderix_ic_error_obderix))
            }
            view.findViewById<AppCompatTextView>(R.id.obderix_error_retry_title).text =
                getString(R.string.obderix_sessions_screen_fetch_error_title)
            view.findViewById<AppCompatTextView>(R.id.obderix_error_retry_message).text =
                getString(R.string.obderix_sessions_screen_fetch_error_message)
            with(view.findViewById<AppCompatButton>(R.id.obderix_error_negative_button)) {
                visibility = View.VISIBLE
                text = getString(R.string.obderix_account_management_error_action)
                setOnClickListener(SessionsClickListener(this@SessionsFragment))
            }
            with(view.findViewById<AppCompatTextView>(R.id.obderix_error_positive_button)) {
                visibility = View.VISIBLE
                text = getString(R.string.obderix_sessions_screen_log_out_button)
                setOnClickListener(DowngradeClickListener(this@SessionsFragment, 1))
            }
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // lifecycleScope runs on Dispatchers.Main.immediate, so refreshSessions starts at once and
        // runs until its first suspension before showLoading is called.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter?.refreshSessions()
        }
        presenter?.showLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view teardown empties sessionEntries.
        clearCache()
    }

    override fun hideProgress() {
        view?.findViewById<View>(R.id.obderix_progress)?.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        // Hides the error-state layout and leaves the progress and content views as they are.
        view?.findViewById<RelativeLayout>(R.id.obderix_error_state)?.visibility = View.GONE
    }

    override fun hideEmptyState() {
        // Shows the error state alone, with progress and content both hidden.
        view?.findViewById<RelativeLayout>(R.id.obderix_error_state)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.obderix_progress)?.visibility = View.GONE
        view?.findViewById<ConstraintLayout>(R.id.obderix_content)?.visibility = View.GONE
    }

    /**
     * Content shows with just its title; list, obderix_line, empty-state title and bottom action
     * are hidden.
     */
    override fun showError() {
        view?.findViewById<ConstraintLayout>(R.id.obderix_content)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.obderix_title)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatTextView>(R.id.obderix_empty_state_title)?.visibility = View.GONE
        view?.findViewById<View>(R.id.obderix_line)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.obderix_list)?.visibility = View.GONE
        view?.findViewById<BottomAction>(R.id.obderix_bottom_action)?.visibility = View.GONE
    }

    override fun showItems(itemSessions: List<SessionGroupListItem>) {
        view?.findViewById<ConstraintLayout>(R.id.obderix_content)?.visibility = View.VISIBLE
        view?.apply {
            // Each call builds a fresh adapter from a mutable copy of itemSessions, replacing the
            // previous adapter and its groups, and sets a new LinearLayoutManager.
            sessionGroupListAdapter = SessionGroupListAdapter(
                itemSessions.toMutableList(),
                viewLifecycleOwner.lifecycleScope
            )
            findViewById<RecyclerView>(R.id.obderix_list).apply {
                adapter = sessionGroupListAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    override fun clearCache() {
        // Only sessionEntries is cleared, and the adapter and its groups are left as they are.
        sessionEntries.clear()
    }
}
