package br.com.ralratro.cartolafc.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dashboard.header.DashboardHeaderPresenter
import com.selvoro.cartolafc.dashboard.header.view.HeaderLayout
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.matches.matches.repository.MatchRepository
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * Home's Dashboard tab: HomeActivity builds it with the pending deep-link target and query as
 * arguments, the tab's placeholder creates it by this class name. It shows the dashboard's market
 * header, fed from the market status and the round's matches as DashboardController feeds its
 * header state holder; the other cards join with that controller and DashboardComposeFragment.
 */
class DashboardFragment : Fragment() {

    // The survey button that showQualtricsButton fades in and out.
    var button: View? = null

    private val headerPresenter = DashboardHeaderPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                val header by headerPresenter.headerState.observeAsState()
                header?.let { HeaderLayout(it) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                headerPresenter.onMatches(
                    MarketStatusRepository.getInstance().getFullStatus().data,
                    MatchRepository.create().getMatches().data
                )
            } catch (e: IOException) {
                // No cached status and no network: the header stays hidden.
                e.printStackTrace()
            }
        }
    }
}
