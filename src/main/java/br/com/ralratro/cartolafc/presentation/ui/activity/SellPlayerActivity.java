/*
 * Shows athletes grouped into sections so that one can be sold, with SellPlayerPresenter doing the
 * work and calling back through SellPlayerView. The presenter is attached in afterViews,
 * registered on resume and unregistered on pause. On resume the activity either asks the presenter
 * for the sections of tacticVO, which arrive through insertAllItems and
 * storeTotalAthletesToBeSold, or redraws the list it already holds. A click on an athlete row
 * passes the sections, both positions and the stored count to sellPlayer. redirectToLineUp closes
 * with RESULT_OK, and back closes with RESULT_CANCELED.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.presentation.presenter.SellPlayerPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SellPlayerAdapter;

import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;

import java.util.ArrayList;
import java.util.List;

public class SellPlayerActivity extends BaseActivity implements SellPlayerView {

    RecyclerView recyclerView;

    CustomViewToolbar customViewToolbar;

    ContentLoadingProgressBar progressBar;

    SellPlayerPresenter sellPlayerPresenter;

    SellPlayerAdapter sellPlayerAdapter;

    TacticVO tacticVO;

    /**
     * Count passed to sellPlayer with every row click; kept so fillFields can restore it.
     */
    int totalAthleteToBeSold;

    /**
     * Held sections, null until the first insertAllItems; onResume redraws from this list instead
     * of fetching.
     */
    ArrayList<SectionAthleteVO> sectionAthleteVOList;

    void afterViews() {
        sellPlayerPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches when no list is held, or on a fresh start with an empty one. Otherwise the held
        // fields are redrawn without a request. The presenter is registered on every resume.
        sellPlayerPresenter.register();

        if (sectionAthleteVOList == null || (!restoreInstanceState && sectionAthleteVOList.isEmpty())) {
            sellPlayerPresenter.recoverSectionList(tacticVO);

        } else {
            fillFields();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        sellPlayerPresenter.unregister();
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter before the activity is torn down.
        recyclerView.setAdapter(null);

        super.onDestroy();
    }

    @Override
    public void setupToolbar() {
        // The toolbar's right-hand control acts as back, so it also returns RESULT_CANCELED.
        customViewToolbar.setClickRightListener(view -> onBackPressed());
        customViewToolbar.applyState();
    }

    @Override
    public void setupRecyclerView() {
        // Row clicks arrive in the three-argument onClick below.
        sellPlayerAdapter.setRecyclerViewClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(sellPlayerAdapter);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideContentData() {
        // Do nothing
    }

    @Override
    public void showContentData() {
        // Do nothing
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyState() {
        // Do nothing
    }

    @Override
    public void showEmptyState() {
        // Do nothing
    }

    @Override
    public void hideErrorView() {
        // Do nothing
    }

    @Override
    public void showErrorView() {
        // Do nothing
    }

    @Override
    public void hideSwipeRefreshLayout() {
        // Do nothing
    }

    @Override
    public void setupSwipeRefreshLayout() {
        // Do nothing
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void insertAllItems(List<SectionAthleteVO> sectionAthleteVOS) {
        // Kept for redraws on resume. The cast requires the presenter to pass an ArrayList.
        this.sectionAthleteVOList = (ArrayList<SectionAthleteVO>) sectionAthleteVOS;
        sellPlayerAdapter.setSectionAthleteVOS(sectionAthleteVOS);
        sellPlayerAdapter.notifyDataSetChanged();
    }

    @Override
    public void redirectToLineUp() {
        // Reports a completed sale to the caller before finishing with the bottom and top
        // slide-out.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_top);
    }

    @Override
    public void storeTotalAthletesToBeSold(int totalAthletesToBeSold) {
        this.totalAthleteToBeSold = totalAthletesToBeSold;
    }

    @Override
    public void onBackPressed() {
        // Set before super so every back path reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);

        super.onBackPressed();
    }

    @Override
    public void onItemClick(View view, int i) {
        // Do nothing
    }

    @Override
    public void onClick(View view, int sectionPosition, int athletePosition) {
        // Passes the adapter's current sections, so the presenter sees what is on screen. Note
        // that athletePosition comes before sectionPosition in this call.
        sellPlayerPresenter.sellPlayer(sellPlayerAdapter.getSectionAthleteVOS(), athletePosition, sectionPosition, totalAthleteToBeSold);
    }

    @Override
    public void onClick(View view) {
        // Do nothing
    }

    private void fillFields() {
        // Redraws from the held fields without a request, then swaps the progress for the list.
        storeTotalAthletesToBeSold(totalAthleteToBeSold);
        insertAllItems(sectionAthleteVOList);
        hideProgress();
        showRecyclerView();
    }
}
