/*
 * Shows every SortVO.Items entry as a list and lets the user pick one sort order. afterViews
 * attaches this view to the presenter. Each onStart registers the presenter and asks it for the
 * items with the current sortId, and onStop unregisters it. The presenter drives the screen
 * through the SortView callbacks, several of which do nothing here. Item clicks leave through
 * clickBack and onBackPressed, which sets a slide-out transition.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.CustomAnimations;
import br.com.ralratro.cartolafc.model.entities.SortVO;
import br.com.ralratro.cartolafc.presentation.presenter.SortPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SortAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sort picker. A click stores the chosen id in elravex and finishes with result code 7145.
 */
public class SortActivity extends BaseActivity implements SortView {

    /**
     * Built once from the enum constants in declaration order and shared by all instances; the
     * same list is passed to the presenter on every onStart.
     */
    private final static ArrayList<SortVO.Items> SORT_ITEMS_LIST = new ArrayList<>(Arrays.asList(SortVO.Items.values()));

    CustomAnimations customAnimations;

    SortAdapter sortAdapter;

    SortPresenter sortPresenter;

    AppCompatImageView appCompatImageViewClose;

    AppCompatTextView appCompatTextViewTitle;

    ContentLoadingProgressBar contentLoadingProgressBar;

    RecyclerView recyclerView;

    View viewContentRoot;

    /**
     * Holds the selected sort id: it is loaded in afterViews, sent to the presenter in onStart and
     * replaced on item click.
     */
    int sortId;

    @Override
    int layoutResId() {
        return 0;
    }

    void afterViews() {
        // The current sort id comes from elravex before any onStart uses it.
        sortId = elravex.getSortId();
        sortPresenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration comes before the request, so the presenter is registered when
        // recoverSortItems runs; onStop undoes it.
        sortPresenter.register();
        sortPresenter.recoverSortItems(sortId, SORT_ITEMS_LIST);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sortPresenter.unregister();
    }

    @Override
    public void onClick(View view) { }

    @Override
    public void setupRecyclerView() {
        sortAdapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        recyclerView.setAdapter(sortAdapter);
    }

    @Override
    public void setupSwipeRefreshLayout() { }

    @Override
    public void setupToolbar() {
        appCompatTextViewTitle.setText(R.string.activity_sort_list_title);
        appCompatImageViewClose.setContentDescription(getString(R.string.close));
        appCompatImageViewClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingDialog() { }

    @Override
    public void hideLoadingDialog() { }

    @Override
    public void showErrorView() { }

    @Override
    public void hideErrorView() { }

    @Override
    public void showProgress() {
        contentLoadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        contentLoadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContentData() { }

    @Override
    public void hideSwipeRefreshLayout() { }

    @Override
    public void hideContentData() { }

    @Override
    public void insertAllItems(List<SortVO.Items> items) {
        // Clearing first makes each load replace the list, so repeated onStart calls don't append
        // duplicate items.
        sortAdapter.clear();
        sortAdapter.addAll(items);
    }

    @Override
    public void showEmptyState() { }

    @Override
    public void hideEmptyState() { }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The chosen id updates the field and is persisted to elravex before the screen closes.
        sortId = sortAdapter.get(position).getId();
        elravex.setSortId(sortId);

        // The item's name resource is resolved to text for the tracking label.
        trackingEvent("escalacao e mercado", "ordenacao", getString(sortAdapter.get(position).getName()));

        // An empty Intent goes with the result, so the caller gets only the code and no id in the
        // data.
        setResult(7145, new Intent());
        clickBack();
    }

    @Override
    public void onBackPressed() {
        // The transition is set before the base handling, and clickBack routes here, so item
        // clicks close with the same slide-out.
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_top);
        super.onBackPressed();
    }

    void clickBack() {
        onBackPressed();
    }

    @Override
    public void startAnimation() {
        // Slides the content root in from the bottom with an accelerate-decelerate curve.
        customAnimations.startWithInterpolator(this, viewContentRoot, R.anim.anim_slide_in_bottom_sort_filter, new AccelerateDecelerateInterpolator());
    }

}
