/*
 * Adds view binding, dependency setup, state saving, menu handling and activity-result routing on
 * top of LineUpFragment. In onCreate, init_ registers this fragment with its own notifier, fills
 * the color, presenter, adapter and helper fields, and restores saved fields. onCreateView keeps
 * the root view, and onViewCreated fires the notifier. That runs onViewChanged, which looks up
 * every view, attaches the click listeners and then calls afterViews. onSaveInstanceState and
 * restoreSavedInstanceState_ use the same keys, so that the list, team, match, flag and price
 * fields survive recreation. onDestroyView clears every view reference.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.common.Interstitial_;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.presentation.presenter.LineUpPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.AthleteAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.TacticsAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewCaptain;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewField;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LineUpFragment_
    extends LineUpFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_ and is fired once per view creation from
     * onViewCreated, which triggers the view lookups in onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the inflated layout; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById relies on that to return null instead of searching a dead hierarchy.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the static current one, so the
        // registerOnViewChangedListener call inside init_ attaches to it; the previous notifier is
        // put back right after super.onCreate so other instances are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the presenter, adapters and restored fields are already
        // set when the superclass's onCreate code executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply the view; only if it returns null is the
        // layout inflated, with attachToRoot false because the fragment machinery adds the view to
        // the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_line_up, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After the superclass finishes, every view field is nulled so a fragment kept alive
        // without a view holds no reference to the old hierarchy; onViewChanged refills them on
        // the next view creation.
        super.onDestroyView();
        contentView_ = null;
        buttonMountTeam = null;
        buttonSellAll = null;
        imageButtonField = null;
        imageButtonList = null;
        customViewCaptain = null;
        progressBar = null;
        spinner = null;
        errorView = null;
        customViewField = null;
        swipeRefreshLayout = null;
        recyclerView = null;
        nestedScrollView = null;
        viewSwitcher = null;
        groupButtonsFooter = null;
        groupSettings = null;
        spacer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity is used as the Context for the color and every getInstance_ call, so init_
        // depends on the fragment being attached, which holds during onCreate.
        colorWhite = ContextCompat.getColor((getActivity()), android.R.color.white);
        presenter = LineUpPresenterImpl_.getInstance_(getActivity());
        tacticsAdapter = TacticsAdapter_.getInstance_(getActivity());
        athleteAdapter = AthleteAdapter_.getInstance_(getActivity());
        elravex = Elravex_.getInstance_(getActivity());
        interstitial = Interstitial_.getInstance_(getActivity());
        // Called last, with the same bundle passed to onCreate; on a first creation the bundle is
        // null and the saved fields keep their defaults.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on each listener registered in init_, here this fragment, once the
        // view exists and internalFindViewById can resolve ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout yields null here, which is why each listener
        // below is attached only after a null check.
        buttonMountTeam = ((CustomButton) hasViews.internalFindViewById(R.id.fragment_line_up_button_mount_team));
        buttonSellAll = ((CustomButton) hasViews.internalFindViewById(R.id.fragment_line_up_button_sell_all));
        imageButtonField = ((CustomImageButton) hasViews.internalFindViewById(R.id.fragment_line_up_image_button_field));
        imageButtonList = ((CustomImageButton) hasViews.internalFindViewById(R.id.fragment_line_up_image_button_list));
        customViewCaptain = ((CustomViewCaptain) hasViews.internalFindViewById(R.id.fragment_line_up_custom_view_captain));
        progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.fragment_line_up_progress));
        spinner = ((AppCompatSpinner) hasViews.internalFindViewById(R.id.fragment_line_up_spinner_tactical_scheme));
        errorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.fragment_line_up_error_view));
        customViewField = ((CustomViewField) hasViews.internalFindViewById(R.id.fragment_line_up_soccer_field_view));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.fragment_line_up_swipe_refresh));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_line_up_recycler_view));
        nestedScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.fragment_line_up_nested_scroll));
        viewSwitcher = ((ViewSwitcher) hasViews.internalFindViewById(R.id.fragment_line_up_view_switcher));
        groupButtonsFooter = ((Group) hasViews.internalFindViewById(R.id.fragment_line_up_group_footer_buttons));
        groupSettings = ((Group) hasViews.internalFindViewById(R.id.fragment_line_up_group_settings));
        spacer = hasViews.internalFindViewById(R.id.fragment_line_up_accessibility_spacer);
        if (imageButtonField!= null) {
            imageButtonField.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LineUpFragment_.this.clickField();
                }

            });
        }
        if (imageButtonList!= null) {
            imageButtonList.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LineUpFragment_.this.clickList();
                }

            });
        }
        if (buttonSellAll!= null) {
            buttonSellAll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LineUpFragment_.this.clickSellAllAthletes();
                }

            });
        }
        if (buttonMountTeam!= null) {
            buttonMountTeam.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LineUpFragment_.this.clickMountTeam();
                }

            });
        }
        // Called only after every view field is bound and all four click listeners are attached,
        // so afterViews can use them.
        afterViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the two handled menu ids report the event as consumed; any other id is
        // left to the superclass and returns its result.
        boolean result_ = true;
        switch (item.getItemId()) {
            case R.id.menu_line_up_matches:
                clickMatches();
                break;
            case R.id.menu_line_up_scored_athletes:
                loadScoredAthletes();
                break;
            default:
                result_ = super.onOptionsItemSelected(item);
                break;
        }
        return result_;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key must match the one read in restoreSavedInstanceState_; the list and entity
        // values go in through putSerializable, so they must be Serializable for the bundle to be
        // written.
        outState.putSerializable("tacticVOList", tacticVOList);
        outState.putSerializable("matchesVO", matchesVO);
        outState.putSerializable("athleteList", athleteList);
        outState.putSerializable("myTeamVO", myTeamVO);
        outState.putSerializable("athleteClicked", athleteClicked);
        outState.putBoolean("teamMounted", teamMounted);
        outState.putBoolean("userSelect", userSelect);
        outState.putDouble("teamPrice", teamPrice);
        outState.putDouble("safePrice", safePrice);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // The casts mirror the types stored in onSaveInstanceState; getBoolean and getDouble
        // return false and 0.0 when a key is absent.
        tacticVOList = ((ArrayList<TacticVO> ) savedInstanceState.getSerializable("tacticVOList"));
        matchesVO = ((MatchesVO) savedInstanceState.getSerializable("matchesVO"));
        athleteList = ((ArrayList<AthleteVO> ) savedInstanceState.getSerializable("athleteList"));
        myTeamVO = ((MyTeamVO) savedInstanceState.getSerializable("myTeamVO"));
        athleteClicked = ((AthleteVO) savedInstanceState.getSerializable("athleteClicked"));
        teamMounted = savedInstanceState.getBoolean("teamMounted");
        userSelect = savedInstanceState.getBoolean("userSelect");
        teamPrice = savedInstanceState.getDouble("teamPrice");
        safePrice = savedInstanceState.getDouble("safePrice");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass sees every result first; only request codes 5555 and 6666 are then
        // routed, to onTacticsChanged and onAthleteBought with the result code, and any other code
        // is ignored here.
        switch (requestCode) {
            case 5555:
                onTacticsChanged(resultCode);
                break;
            case 6666:
                onAthleteBought(resultCode);
                break;
        }
    }

    /**
     * Creates the fragment through the static builder(), passing the argument bundle collected by
     * FragmentBuilder.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<LineUpFragment_ .FragmentBuilder_, LineUpFragment>
    {


        @Override
        public LineUpFragment build() {
            // Instantiates this subclass rather than LineUpFragment, so the binding and state
            // handling above apply even though build is declared to return the parent type.
            LineUpFragment_ fragment_ = new LineUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
