/*
 * Adds the runtime wiring to the dashboard fragment. During onCreate it registers itself for view
 * callbacks, obtains the presenter and adapter, and restores saved fields. When onViewCreated
 * fires its notifier, it looks up six child views by id and then calls afterViews.
 * onSaveInstanceState writes five fields under fixed keys and restoreSavedInstanceState_ reads
 * them back under the same keys. onDestroyView drops the root and the bound views, so lookups
 * return null until a new view is created.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.DashboardPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.DashboardAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardFragment_ extends DashboardFragment
    implements HasViews, OnViewChangedListener {

    /**
     * Root view used by internalFindViewById; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private View contentView_;

    /**
     * Per-instance notifier. Listeners registered while it is installed during onCreate are called
     * when onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration in init_ lands on it,
        // and keeps the previous one to put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the presenter, adapter and restored fields are already
        // set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The root is null before onCreateView and after onDestroyView, so lookups in those
        // windows return null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence, and the inflation below is only a
        // fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated with attachToRoot false, leaving it to the fragment manager to add the view
            // to container.
            contentView_ = inflater.inflate(R.layout.fragment_dashboard, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old hierarchy be released while the fragment instance lives on,
        // for example on the back stack; they are bound again after the next onViewCreated.
        contentView_ = null;
        customErrorView = null;
        customEmptyView = null;
        recyclerView = null;
        progressBar = null;
        swipeRefreshLayout = null;
        spacer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = DashboardPresenterImpl_.getInstance_(getActivity());
        dashboardAdapter = DashboardAdapter_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the parent's onViewCreated, so view binding and afterViews run
        // again for every new view hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DashboardFragment_.FragmentBuilder_ builder() {
        return new DashboardFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the id is absent from the current layout, and a cast throws
        // ClassCastException if the view under that id has another type.
        customErrorView = (CustomErrorView) hasViews.internalFindViewById(R.id.fragment_dashboard_error_view);
        customEmptyView = (CustomEmptyView) hasViews.internalFindViewById(R.id.fragment_dashboard_empty_view);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.fragment_dashboard_recycler_view);
        progressBar = (ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.fragment_dashboard_progress_bar);
        swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.fragment_dashboard_swipe_refresh);
        spacer = hasViews.internalFindViewById(R.id.fragment_dashboard_accessibility_spacer);
        // Called only after all six fields are assigned, so afterViews can rely on them.
        afterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreSavedInstanceState_; renaming only one
        // side silently loses that value.
        outState.putParcelableArrayList("reportList", reportList);
        outState.putSerializable("matchInfoVOList", matchInfoVOList);
        outState.putBoolean("isAbleToWarn", isAbleToWarn);
        outState.putInt("deepLinkTarget", deepLinkTarget);
        outState.putStringArrayList("deepLinkQuery", deepLinkQuery);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh creation, and the fields keep their initial values.
        if (savedInstanceState == null) {
            return;
        }
        reportList = savedInstanceState.getParcelableArrayList("reportList");
        // The raw ArrayList cast throws ClassCastException if anything other than a list is stored
        // under this key.
        matchInfoVOList = (ArrayList) savedInstanceState.getSerializable("matchInfoVOList");
        isAbleToWarn = savedInstanceState.getBoolean("isAbleToWarn");
        deepLinkTarget = savedInstanceState.getInt("deepLinkTarget");
        deepLinkQuery = savedInstanceState.getStringArrayList("deepLinkQuery");
    }

    /**
     * Creates this subclass rather than the parent class, so the wiring above is present, but
     * hands it back typed as the parent.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<DashboardFragment_.FragmentBuilder_, DashboardFragment> {

        @Override
        public DashboardFragment build() {
            DashboardFragment_ fragment_ = new DashboardFragment_();
            // The builder's args bundle becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
