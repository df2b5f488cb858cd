/*
 * Hosts the transaction history list for one round. It inflates the list layout, wires an error
 * view and error presenter, and builds a TransactionController from repositories that share one
 * Auth instance. It then starts a fetch for the round read from its arguments. Results reach the
 * screen through the presenter's transactionItems LiveData, which TransactionObserver watches for
 * the view's lifetime. Load failures go to the error presenter, whose retry button triggers
 * RetryClickListener, and the controller and error presenter are rebuilt on every onViewCreated.
 */
package com.selvoro.cartolafc.transactionhistory.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameListBinding
import app.error2.DefaultErrorPresenter
import app.error2.ErrorPresenter
import app.viewholders.LineupChangeAdapter
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.transactionhistory.repository.TransactionHistoryRepository
import com.selvoro.cartolafc.transactionhistory.transaction.controller.TransactionController
import com.selvoro.cartolafc.transactionhistory.transaction.presenter.TransactionPresenterImpl
import java.lang.ref.WeakReference

class TransactionFragment : Fragment() {

    private val presenter by lazy { TransactionPresenterImpl() }

    private val itemsObserver by lazy { TransactionObserver(this) }

    private val errorRetryClickListener: View.OnClickListener by lazy { RetryClickListener(this) }

    @JvmField
    var binding: FrameListBinding? = null

    /**
     * Assigned in onViewCreated; RetryClickListener reads it, which works because clicks only
     * arrive after that method has run.
     */
    lateinit var controller: TransactionController
    lateinit var errorPresenter: DefaultErrorPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the list layout and binds its recycler view
        val view = inflater.inflate(R.layout.fragment_transaction_list, container, false)
        val layout = view as FrameLayout
        // A missing transaction_list child fails fast here instead of surfacing later as a null
        // recycler view.
        val recyclerView = ViewBindings.findChildViewById(view, R.id.transaction_list) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.transaction_list)
            )
        binding = FrameListBinding(layout, layout, recyclerView)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.adapter = LineupChangeAdapter()

        val defaultErrorView = DefaultErrorView.Builder().apply {
            listener = errorRetryClickListener
            activity = requireActivity()
            stub = view.findViewById<ViewStub>(R.id.empty)
            container = binding?.emptyContainer
            label = ErrorScreenLabel.TRANSACTION_HISTORY
        }.build()

        errorPresenter = ErrorPresenter.Builder().apply {
            this.view = defaultErrorView
            errorSnackBarView = defaultErrorView
            navigationView = defaultErrorView
        }.build()

        val builder = TransactionController.Builder()
        builder.presenter = presenter
        builder.errorPresenter = errorPresenter
        val activity = requireActivity()
        val auth = Auth.Factory.instance
        val gidc = Auth.Factory.gidc
        // Held weakly so the Auth singleton does not keep this activity alive.
        gidc.activity = WeakReference(activity)
        builder.provider = auth

        val transactionHistoryRepository =
            TransactionHistoryRepository.Factory().apply { this.auth = builder.provider }.build()
        val teamRepository = TeamRepository.Builder().apply { this.auth = builder.provider }.build()
        val substitutionRepository =
            SubstitutionRepository.Factory().apply { provider = builder.provider }.create()
        controller = TransactionController(
            transactionHistoryRepository,
            teamRepository,
            substitutionRepository,
            builder.presenter,
            builder.errorPresenter
        )

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // not added twice when it is recreated.
        presenter.transactionItems.observe(viewLifecycleOwner, itemsObserver)

        // With no arguments nothing is fetched; if the bundle lacks ROUND_KEY, getInt yields 0 and
        // round 0 is loaded.
        arguments?.getInt("ROUND_KEY")?.let { controller.fetchItems(it) }
    }

    companion object {
        const val DEFAULT_ROUND = 0
    }
}
