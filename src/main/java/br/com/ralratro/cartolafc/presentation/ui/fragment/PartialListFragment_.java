/*
 * Subclass that carries out the AndroidAnnotations wiring declared on PartialListFragment.
 * onCreate installs its own view-change notifier while init_ injects arguments, beans and saved
 * state, then puts the previous notifier back. onCreateView inflates the layout, and onViewCreated
 * fires the notifier so that onViewChanged binds the three views and calls afterViews.
 * onDestroyView clears the view references after the base class has saved its data, and
 * FragmentBuilder_ creates instances that carry the title argument.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.PartialListPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.PartialListAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;
import br.com.ralratro.cartolafc.common.custom.MySwipeRefreshLayout;
import br.com.ralratro.cartolafc.repository.disk.TeamRepositoryDiskImpl_;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PartialListFragment_
    extends PartialListFragment
    implements HasViews, OnViewChangedListener
{

    public final static String TITLE_ARG = "TOOLBAR_TITLE";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers makes registerOnViewChangedListener in init_ attach this fragment to
        // its own notifier instead of whichever one was current; the previous notifier is restored
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the presenter, adapter, repository and dialog are
        // set before the base fragment's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView, there is no view to search, so lookups
        // return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's view is used if it returns one; otherwise the layout is inflated
        // without being attached, leaving that to the fragment manager.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_partial_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // super runs first, so the base onDestroyView saves and unregisters while the references
        // are intact; nulling them afterwards makes the base class's null checks skip updates that
        // arrive later.
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        progressBar = null;
        swipeRefreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The dialog field belongs to the base fragment and is set here together with the three
        // beans.
        dialog = ErrorDialog_.getInstance_(getActivity());
        partialListPresenter = PartialListPresenterImpl_.getInstance_(getActivity());
        teamRepositoryDisk = TeamRepositoryDiskImpl_.getInstance_(getActivity());
        partialListAdapter = PartialListAdapter_.getInstance_(getActivity());
        // This runs after injectFragmentArguments_, so a saved title overwrites the argument: an
        // argument title A with a saved title B ends as B.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier here, once the view exists, is what binds the views and triggers
        // afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PartialListFragment_.FragmentBuilder_ builder() {
        return new PartialListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_partial_list_recycler));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.fragment_partial_list_progress));
        swipeRefreshLayout = ((MySwipeRefreshLayout) hasViews.internalFindViewById(R.id.fragment_partial_list_swipe_refresh));
        // afterViews runs only after all three view fields have been looked up.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // A missing key leaves title unchanged, which is 0 on a fresh instance.
            if (args.containsKey(TITLE_ARG)) {
                title = args.getInt(TITLE_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("matchesVO", matchesVO);
        // matchesVO and myTeamVO are stored as Serializable. The restore must read
        // the same keys as the same kinds.
        outState.putSerializable("myTeamVO", myTeamVO);
        // The title is saved with putInt; getInt in the restore returns 0 if the key is absent.
        outState.putInt("title", title);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The restore runs only when a Bundle was passed, that is, on recreation.
            matchesVO = ((MatchesVO) savedInstanceState.getSerializable("matchesVO"));
            myTeamVO = ((MyTeamVO) savedInstanceState.getSerializable("myTeamVO"));
            title = savedInstanceState.getInt("title");
        }
    }

    @Override
    public void showAllItems(final List<AthleteVO> athleteList) {
        // Wraps the base method in a task posted to the UI thread with no delay; this is how the
        // @UiThread annotation on the base method takes effect.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PartialListFragment_.super.showAllItems(athleteList);
            }

        }, 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PartialListFragment>
    {


        @Override
        public PartialListFragment build() {
            // Only PartialListFragment_ instances get the wiring, so build returns this subclass
            // with the collected arguments.
            PartialListFragment_ fragment_ = new PartialListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PartialListFragment_.FragmentBuilder_ title(int title) {
            // The title is stored under TITLE_ARG, the key that injectFragmentArguments_ reads
            // back.
            args.putInt(TITLE_ARG, title);
            return this;
        }

    }

}
