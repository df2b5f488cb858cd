/*
 * Runs the filter screen: it lists filter groups in a RecyclerView and hands each user action to
 * FilterPresenter, which calls back through the FilterView methods. afterViews must run first; it
 * attaches the view, registers the presenter and asks it to recover the saved filters, and the
 * presenter then calls buildFilterListAdapter and showAllItems. buildFilterListAdapter stores
 * filterList, the state that the item-click handlers index into and that both finish paths return
 * to the caller. An item tap is routed by its view tag to a status, price or clubs handler that
 * calls the presenter, and the presenter refreshes the matching nested section through the
 * updateFilter methods. A footer tap plays a scale animation, and only when it ends does the
 * presenter apply or clear the filters.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.CustomAnimations;
import br.com.ralratro.cartolafc.model.entities.FilterItemVO;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.presentation.presenter.FilterPresenter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FilterListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity implements FilterView {
    /**
     * Key under which finishActivityWithResultCode returns filterList in the result Intent.
     */
    public static final String EXTRA_FILTERS = "EXTRA_FILTERS";
    FilterPresenter filterPresenter;
    CustomAnimations customAnimations;

    FilterListAdapter filterListAdapter;

    LinearLayout linearLayout;

    ProgressBar progressBar;

    RecyclerView recyclerView;

    AppCompatImageView appCompatImageViewClose;

    AppCompatTextView appCompatTextViewTitle;

    View viewFooterMarket;

    AppCompatButton buttonFilter;

    AppCompatButton buttonClearFilters;


    /**
     * Holds only the listener from the latest footer click; each click replaces it.
     */
    Animation.AnimationListener animationListener;
    /**
     * Null until the presenter calls buildFilterListAdapter, so item clicks must not arrive before
     * then; it is the same list object the adapter shows.
     */
    ArrayList<FilterVO> filterList;

    /**
     * The view is attached before register and recoverFilters so that callbacks fired during
     * recovery already reach this activity.
     */
    void afterViews() {
        filterPresenter.attachView(this);
        filterPresenter.register();
        filterPresenter.recoverFilters(elravex.getFilterList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in afterViews.
        filterPresenter.unregister();
    }

    @Override
    public void onBackPressed() {
        // Back leaves through the same exit animation but sets no result, unlike the footer paths
        // that go through finishActivityWithResultCode.
        clickBack();
    }

    @Override
    public void setStatusBarColor(int statusBarColor) {
        // Window.setStatusBarColor exists only from API 21, so older devices skip it; the argument
        // is a color resource id, resolved here with ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
        }
    }

    @Override
    int layoutResId() {
        return 0;
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setupTitleHeader() {
        appCompatTextViewTitle.setText(R.string.activity_filter_list_title);
        appCompatImageViewClose.setContentDescription(getString(R.string.close));
    }

    @Override
    public void showAllItems(FilterListAdapter filterListAdapter) {
        recyclerView.setAdapter(filterListAdapter);
        // A new LinearLayoutManager is created on every call.
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    }

    @Override
    public void showButtonClose() {
        appCompatImageViewClose.setVisibility(View.VISIBLE);
    }

    @Override
    public FilterListAdapter buildFilterListAdapter(List<FilterVO> lists) {
        // The presenter must pass an ArrayList, or this cast fails; the list is kept so that later
        // clicks and the result Intent see the same items.
        filterList = (ArrayList<FilterVO>) lists;
        filterListAdapter.setListItem(lists);
        // Registers this activity as the listener, so item taps come back to onClick(View, int).
        filterListAdapter.setRecyclerViewClickListener(this);
        return filterListAdapter;
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private RecyclerView getRecyclerView() {
        return getRecyclerViewById(R.id.view_holder_filter_status_section_recycler_view);
    }

    private RecyclerView getRecyclerViewPrice() {
        return getRecyclerViewById(R.id.view_holder_filter_price_section_recycler_view);
    }

    private RecyclerView getRecyclerViewClubs() {
        return getRecyclerViewById(R.id.view_holder_filter_clubs_section_recycler_view);
    }

    /**
     * Looks for a section's nested list among the outer RecyclerView's views, so it is null while
     * that section is not attached; removing the item animator makes changed rows redraw without
     * animation.
     */
    private RecyclerView getRecyclerViewById(int recyclerViewId) {
        RecyclerView recyclerView = (RecyclerView) this.recyclerView.findViewById(recyclerViewId);
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
        }
        return recyclerView;
    }

    /**
     * The variants that take an index rebind one row of a section, for example
     * updateFilterItemPrices(2) rebinds row 2 of the price list.
     */
    @Override
    public void updateFilterItems(int groupIndex) {
        updateFilter(groupIndex, getRecyclerView());
    }

    @Override
    public void updateFilterItemPrices(int groupIndex) {
        updateFilter(groupIndex, getRecyclerViewPrice());
    }

    @Override
    public void updateFilterItemClubs(int groupIndex) {
        updateFilter(groupIndex, getRecyclerViewClubs());
    }

    /**
     * The variants without an index rebind a whole section.
     */
    @Override
    public void updateFilterItems() {
        updateFilterItems(getRecyclerView());
    }

    @Override
    public void updateFilterItemPrices() {
        updateFilterItems(getRecyclerViewPrice());
    }

    @Override
    public void updateFilterItemClubs() {
        updateFilterItems(getRecyclerViewClubs());
    }

    @Override
    public void startAnimation() {
        customAnimations.startWithInterpolator(
                FilterActivity.this,
                linearLayout,
                R.anim.anim_slide_in_bottom_sort_filter,
                new AccelerateDecelerateInterpolator());
    }

    @Override
    public void finishFilterActivity() {
        // Both finish paths return filterList; only the result code that the caller checks
        // differs.
        finishActivityWithResultCode(7153);
    }

    @Override
    public void finishEmptyFilterActivity() {
        finishActivityWithResultCode(7163);
    }

    @Override
    public void finishWithCustomAnimation() {
        // android.R.color.transparent is passed as a resource id, which setStatusBarColor
        // resolves.
        setStatusBarColor(android.R.color.transparent);
        finish();
        // Called right after finish so the slide-out animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_top);
    }

    @Override
    public void setViewFooterMarket() {
        // Tags identify the footer buttons in onClick(View)
        buttonFilter.setTag(Integer.valueOf(8090));
        // Both footer buttons are handled by this activity in onClick(View).
        buttonClearFilters.setTag(Integer.valueOf(8091));
        buttonFilter.setOnClickListener(this);
        buttonClearFilters.setOnClickListener(this);
    }

    void clickBack() {
        finishWithCustomAnimation();
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onClick(View view, int pos) {
        int type;
        // Untagged views and unmatched tag values are ignored; pos is the item index within the
        // group.
        if (view.getTag() != null) {
            // The tag holds the section type, the view id holds the group position
            type = (int) view.getTag();
            int position = view.getId();
            switch (type) {
                case 45645:
                    updateClickItemStatus(pos, position);
                    break;

                case 48645:
                    updateClickItemWithoutSwitch(pos, position);
                    break;

                case 4845645:
                    updateClickItemClubs(pos, position);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two footer tags set in setViewFooterMarket are acted on.
        if (view.getTag() != null) {
            int type = (int) view.getTag();
            switch (type) {
                case 8090:
                    clickFilterFooter(view);
                    break;

                case 8091:
                    clickClearFilterFooter(view);
                    break;
            }
        }
    }

    /**
     * The Handler is bound to the calling thread's Looper, and post defers the notify to a later
     * pass of that loop; nothing happens if the section or its adapter is not present.
     */
    private void updateFilter(int groupIndex, RecyclerView recyclerView) {
        Handler handler = new Handler();
        handler.post(() -> {
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyItemChanged(groupIndex);
            }
        });
    }

    /**
     * Same deferral as updateFilter, but it rebinds every row of the section.
     */
    private void updateFilterItems(RecyclerView recyclerView) {
        Handler handler = new Handler();
        handler.post(() -> {
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    public void clickFilterFooter(View v) {
        // The animation is started first because the listener is attached to v.getAnimation(),
        // which must be set by then; the presenter call thus waits until the button animation
        // ends.
        customAnimations.start(this, v, R.anim.scale_in_button);
        animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The presenter chooses the finish path from the current selection in filterList.
                filterPresenter.finishFilterActivityAccordingIsSelected(filterList);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        v.getAnimation().setAnimationListener(animationListener);
    }

    @SuppressWarnings("ConstantConditions")
    public void clickClearFilterFooter(View v) {
        customAnimations.start(this, v, R.anim.scale_in_button);
        animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Clearing also waits for the button animation to end.
                filterPresenter.clearFilters(filterList);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        v.getAnimation().setAnimationListener(animationListener);
    }

    public void finishActivityWithResultCode(int resultCode) {
        // The whole list is sent back, including groups with nothing selected.
        setResult(resultCode, new Intent().putExtra(FilterActivity.EXTRA_FILTERS, filterList));
        finishWithCustomAnimation();
    }

    /**
     * Example: a tap on item 3 of group 1 takes filterList.get(1) and its item 3; the presenter
     * then clears the group, updates that item and selects the group, in that order.
     */
    private void updateClickItemStatus(int positionItem, int positionGroup) {
        if ((positionGroup >= 0)
                && ((positionItem >= 0)
                && (positionGroup < filterList.size()))) {

            FilterVO filter = filterList.get(positionGroup);
            FilterItemVO filterItem = filter.getFilterItemVOList().get(positionItem);
            filterPresenter.clearFilterItems(filter, filterItem);
            filterPresenter.updateFilterItem(filterItem, positionItem);
            filterPresenter.selectFilter(filter);
        }
    }

    /**
     * Same sequence as updateClickItemStatus, using the presenter's price methods.
     */
    private void updateClickItemWithoutSwitch(int positionItem, int positionGroup) {
        if ((positionGroup >= 0)
                && ((positionItem >= 0)
                && (positionGroup < filterList.size()))) {

            FilterVO filter = filterList.get(positionGroup);
            FilterItemVO filterItem = filter.getFilterItemVOList().get(positionItem);
            filterPresenter.clearFilterPriceItems(filter, filterItem);
            filterPresenter.updateFilterItemPrice(filterItem, positionItem);
            filterPresenter.selectFilter(filter);
        }
    }

    /**
     * Same sequence as updateClickItemStatus, using the presenter's clubs methods.
     */
    private void updateClickItemClubs(int positionItem, int positionGroup) {
        if ((positionGroup >= 0)
                && ((positionItem >= 0)
                && (positionGroup < filterList.size()))) {

            FilterVO filter = filterList.get(positionGroup);
            FilterItemVO filterItem = filter.getFilterItemVOList().get(positionItem);
            filterPresenter.clearFilterClubsItems(filter, filterItem);
            filterPresenter.updateFilterItemClubs(filterItem, positionItem);
            filterPresenter.selectFilter(filter);
        }
    }
}
