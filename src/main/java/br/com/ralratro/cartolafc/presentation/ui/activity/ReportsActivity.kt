/*
 * Shows a list of reports passed in through the launching intent, and opens a report's link when
 * its action view is tapped. onCreate reads the list from the intent and builds the UrlInfo from
 * the current round. On a fresh start it fills the toolbar and list straight away; after
 * recreation, onRestoreInstanceState reloads the list from the saved bundle and fills them
 * instead. A tap on the action view sends survey items to the survey screen and every other item
 * to ParseDeepLinkActivity as a parsed URI.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.ralratro.cartolafc.NavigatorImpl
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.deeplink.ParseDeepLinkActivity
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.presentation.ui.adapter.ReportsAdapter
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper

import com.selvoro.cartolafc.coreview.view.CustomViewToolbar
import com.selvoro.cartolafc.reports.UrlInfo

class ReportsActivity : BaseActivity(), RecyclerViewWrapper.OnItemClickListener {

    override fun layoutResId() = R.layout.activity_reports

    private lateinit var reportsList: ArrayList<ReportVO>

    private val toolbar: CustomViewToolbar by bindView(R.id.activity_reports_toolbar)
    private val recyclerView: RecyclerView by bindView(R.id.activity_reports_recycler_view)
    private val reportsAdapter = ReportsAdapter()
    private lateinit var urlInfo: UrlInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent must carry EXTRA_REPORT; it is read on every creation, even when the saved
        // bundle later replaces the list.
        reportsList = intent.getParcelableArrayListExtra<ReportVO>(EXTRA_REPORT)

        // With no market status the round falls back to 0.
        urlInfo = UrlInfo.Builder()
            .setCurrentRound(elravex.marketStatusVO?.currentRound ?: 0)
            .build()

        // Only a fresh start fills the views here; after recreation onRestoreInstanceState does it
        // once the saved list is back, so the adapter is not filled twice.
        if (savedInstanceState == null) {
            fillData()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the list lets a recreated activity rebuild the adapter from the bundle.
        outState?.putParcelableArrayList(INSTANCE_REPORT, reportsList)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // A missing saved list becomes an empty one, leaving the screen with no rows.
            reportsList = it.getParcelableArrayList<ReportVO>(INSTANCE_REPORT) ?: ArrayList()

            fillData()
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onItemClick(view: View?, position: Int) {
        // Only taps on the report's action view navigate; other taps on the row do nothing.
        if (view?.id == R.id.custom_view_report_action) {
            val vo = reportsAdapter[position]

            // Items typed "pesquisa" go to the survey screen; every other type is handed to the
            // deep link parser.
            if (vo.type == "pesquisa") {
                NavigatorImpl.navigateToSurvey(this@ReportsActivity, vo.deepLink)
            } else {
                Intent(this@ReportsActivity, ParseDeepLinkActivity::class.java)
                    .setData(Uri.parse(vo.deepLink))
                    .let(::startActivity)
            }
        }
    }

    private fun fillData() {
        this.setupToolbar()
        this.setupRecyclerView()
    }

    private fun setupToolbar() {
        // The toolbar's right-side icon closes the screen the same way as the back button.
        toolbar.clickRightListener = View.OnClickListener { onBackPressed() }
        toolbar.contentDescriptionDrawableRight = getString(R.string.close)
        toolbar.applyState()
    }

    private fun setupRecyclerView() {
        reportsAdapter.setListener(this@ReportsActivity)
        reportsAdapter.addAll(reportsList)

        recyclerView.adapter = reportsAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    companion object {
        const val EXTRA_REPORT = "EXTRA_REPORT"
        /**
         * Bundle key for the saved list, kept separate from the intent key.
         */
        private const val INSTANCE_REPORT = "INSTANCE_REPORT"
    }
}// end class
