/*
 * Runs the second step of creating or editing a knockout league, where the user picks a cup shape
 * from a horizontal pager of seven trophy pages in gold, silver or bronze. onCreate reads the
 * league and the edit flag from the intent and points the handler's view at this activity. It then
 * fills the pager with the section list for the cup colour and, in edit mode, opens on the stored
 * cup type. Each page selection writes a decoration type and a 1-based cup type back into the same
 * league object, which saveLeague hands to the repository. The handler is registered only between
 * onResume and onPause.
 */
package br.com.ralratro.cartolafc.league.creation.knockout;

import ui.listeners.ActionClickListener;
import ui.listeners.ActivityInvokeAction;
import ui.listeners.ActivityLeagueSaveAction;
import ui.listeners.ContractClickListener;
import ui.listeners.LeagueStepClickListener;
import ui.listeners.LeagueStepContextClickListener;
import ui.listeners.LeagueStepOptionClickListener;
import ui.listeners.LeagueStepPageChangeListener;
import ui.listeners.LeagueStepTwoEventHandler;
import ui.listeners.TrophyFragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.animation.AnimationFactory;
import app.league.events2.ApiMessage;
import app.route.Route;
import app.ui.binding3.ProgressCardHolder;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ConstantViewPagerAdapter;

import br.com.ralratro.cartolafc.base.activity.BaseActivity;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.SectionBeanVO;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog;
import com.selvoro.cartolafc.tracker.Tracker;

import helpers.InviteService;

import java.util.ArrayList;

public class NewLeagueKnockoutStepTwoActivity extends BaseActivity implements LeagueStepPageChangeListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in the constructor with an InviteService presenter; saveLeague reaches the
     * repository through that presenter, and handler.view is assigned in onCreate.
     */
    public final LeagueStepTwoEventHandler handler;
    public Toolbar toolbar;
    public AppCompatImageView hintIcon;
    public ViewPager viewPager;
    public AppCompatImageView leftIcon, rightIcon, helpIcon;
    public AppCompatImageView cupIconOne, cupIconTwo, cupIconThree;
    public CustomButton nextButton, saveButton;
    /**
     * Read from extra_edit_mode, default false. It selects the titles, the initial pager state,
     * which button is shown and which page route is tracked.
     */
    public boolean editMode;
    /**
     * The league being configured, read as a Serializable extra. onPageSelected mutates this same
     * instance, so the chosen decoration and cup type travel with it into saveLeague.
     */
    public LeagueVO league;
    public ProgressCardHolder progressCardHolder;

    /**
     * The handler and its presenter exist from construction, but handler.view stays unset until
     * onCreate, so anything reading the view through the handler must run after onCreate.
     */
    public NewLeagueKnockoutStepTwoActivity() {
        handler = new LeagueStepTwoEventHandler();
        handler.presenter = new InviteService();
    }

    @NonNull
    public static TrophyFragment createTrophyFragment(int cupId) {
        TrophyFragment trophyFragment = new TrophyFragment();
        Bundle args = new Bundle();
        args.putInt("extra_cup", cupId);
        trophyFragment.setArguments(args);
        return trophyFragment;
    }

    @NonNull
    public static ArrayList<SectionBeanVO> thirdCupSections() {
        ArrayList<SectionBeanVO> list = new ArrayList<>();
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_knockout)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_chalice_bronze)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_circle_bronze)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_plate_bronze)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_cup_bronze)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_ball_bronze)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_player_bronze)));
        return list;
    }

    @NonNull
    public static ArrayList<SectionBeanVO> defaultSections() {
        ArrayList<SectionBeanVO> list = new ArrayList<>();
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_boots_gold)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_chalice_gold)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_circle_gold)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_plate_gold)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_cup_gold)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_ball_gold)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_player_gold)));
        return list;
    }

    @NonNull
    public static ArrayList<SectionBeanVO> secondCupSections() {
        ArrayList<SectionBeanVO> list = new ArrayList<>();
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_boots_silver)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_chalice_silver)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_circle_silver)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_plate_silver)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_cup_silver)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_ball_silver)));
        list.add(new SectionBeanVO(createTrophyFragment(R.drawable.ic_trophy_player_silver)));
        return list;
    }

    @Override
    public void handleBaseError(ApiMessage errorMessage) {
        if (errorMessage.second == 100621) {
            hideLoadingDialog();
            final GenericErrorDialog genericErrorDialog = new GenericErrorDialog(this);
            genericErrorDialog.setOnClickTryAgain(new ActivityInvokeAction(this));
            genericErrorDialog.show();
        }

        if (errorMessage.second == 100611) {
            hideLoadingDialog();
            final GenericErrorDialog genericErrorDialog = new GenericErrorDialog(this);
            // The retry button here is bound to ActivityLeagueSaveAction instead of the
            // ActivityInvokeAction used above.
            genericErrorDialog.setOnClickTryAgain(new ActivityLeagueSaveAction(this));
            genericErrorDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_league_knockout_step_two);
        toolbar = findViewById(R.id.activity_new_league_knockout_step_two_toolbar);
        hintIcon = findViewById(R.id.activity_new_league_knockout_step_two_image_view_step);
        viewPager = findViewById(R.id.activity_new_league_knockout_step_two_view_pager);
        leftIcon = findViewById(R.id.activity_new_league_knockout_step_two_image_view_left_arrow);
        rightIcon = findViewById(R.id.activity_new_league_knockout_step_two_image_view_right_arrow);
        helpIcon = findViewById(R.id.activity_new_league_knockout_step_two_image_view_help);
        cupIconOne = findViewById(R.id.activity_new_league_knockout_step_two_image_view_gold);
        cupIconTwo = findViewById(R.id.activity_new_league_knockout_step_two_image_view_silver);
        cupIconThree = findViewById(R.id.activity_new_league_knockout_step_two_image_view_bronze);

        nextButton = findViewById(R.id.activity_new_league_knockout_step_two_button_create);
        saveButton = findViewById(R.id.activity_new_league_knockout_step_two_button_save);

        league = (LeagueVO) getIntent().getSerializableExtra("EXTRA_LEAGUE");
        editMode = getIntent().getBooleanExtra("extra_edit_mode", false);
        // Must come before the block below, which reads this activity back through handler.view.
        handler.view = this;

        setSupportActionBar(toolbar);
        // Titles are applied only when an action bar exists. In create mode, setTitle and the
        // action bar get different strings; in edit mode they get the same one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(this.getString(R.string.back));
            if (!editMode) {
                setTitle(this.getString(R.string.activity_new_league_knockout_step_two_content_description_title));
                getSupportActionBar().setTitle(R.string.activity_new_league_knockout_step_two_title);
            } else {
                setTitle(this.getString(R.string.activity_new_league_knockout_step_two_edit_title));
                getSupportActionBar().setTitle(R.string.activity_new_league_knockout_step_two_edit_title);
            }
        }

        // Reads this activity back through the handler; after the assignment above, view and this
        // are the same object.
        final NewLeagueKnockoutStepTwoActivity view = (NewLeagueKnockoutStepTwoActivity) handler.view;
        if (view.editMode && league != null) {
            // cup types are stored 1-based, pager positions are 0-based
            int position = league.getCupType() - 1;
            // Cup colour picks the section set and which of the three colour icons fades in, with
            // colour 1 and any unknown value falling back to gold. Example: colour 2 with cup type
            // 4 shows silver and opens the pager at position 3.
            switch (league.getCupColor()) {
                case 1:
                default:
                    view.cupIconOne.animate().alpha(1.0f);
                    view.setupPager(position, defaultSections());
                    break;
                case 2:
                    view.cupIconTwo.animate().alpha(1.0f);
                    view.setupPager(position, secondCupSections());
                    break;
                case 3:
                    view.cupIconThree.animate().alpha(1.0f);
                    view.setupPager(position, thirdCupSections());
                    break;
            }

        } else {
            // New leagues start on gold at position 0, and the gold icon also plays the
            // AnimationFactory animation.
            view.setupPager(0, defaultSections());
            view.cupIconOne.animate().alpha(1.0f);
            AnimationSet set = AnimationFactory.createAnimationSet(view.getBaseContext());
            // createAnimationSet may return null, in which case the icon is only faded in.
            if (set != null) {
                view.cupIconOne.clearAnimation();
                view.cupIconOne.startAnimation(set);
            }
        }

        // Edit mode hides the step hint and shows Save, while create mode shows Next.
        if (editMode) {
            view.hintIcon.setVisibility(View.GONE);
            view.saveButton.setVisibility(View.VISIBLE);
        } else {
            view.nextButton.setVisibility(View.VISIBLE);
        }

        // Each listener receives this activity and selector 0 and performs its click action from
        // there.
        nextButton.setOnClickListener(new ActionClickListener(this, 0));
        saveButton.setOnClickListener(new ContractClickListener(this, 0));
        leftIcon.setOnClickListener(new LeagueStepClickListener(this, 0));
        rightIcon.setOnClickListener(new LeagueStepContextClickListener(this, 0));
        helpIcon.setOnClickListener(new LeagueStepOptionClickListener(this, 0));
        // Created last. saveLeague and hideLoadingDialog both use it, so neither may run before
        // onCreate completes.
        progressCardHolder = new ProgressCardHolder(this);
    }

    /**
     * Shows the progress card and then passes the league, already updated by onPageSelected, to
     * the repository; hideLoadingDialog dismisses the card again.
     */
    public void saveLeague() {
        ((NewLeagueKnockoutStepTwoActivity) handler.view).progressCardHolder.show();
        handler.presenter.repository.createLeague(league);
    }

    @Override
    public void hideLoadingDialog() {
        progressCardHolder.dismiss();
    }

    /**
     * Rebuilds the pager on each call. Old page listeners are cleared first so that this activity
     * is never registered twice, and then a new adapter takes the given sections.
     */
    public void setupPager(int position, ArrayList<SectionBeanVO> sections) {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Screen width in pixels; for example, on a 1080-pixel-wide display the page margin below
        // becomes -540.
        int width = size.x;
        viewPager.clearOnPageChangeListeners();
        viewPager.setAdapter(new ConstantViewPagerAdapter(getSupportFragmentManager(), sections));
        // A limit of seven keeps every trophy fragment of a seven-item list alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(7);
        // negative margin lets the neighbouring cups show beside the current one
        viewPager.setPageMargin(-1 * (width / 2));
        // The listener is attached before setCurrentItem. Because the new adapter starts at 0,
        // only a non-zero position fires onPageSelected here and writes that page's types into
        // league.
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 1:
                league.setDecorationType(1);
                break;
            case 2:
                league.setDecorationType(3);
                break;
            case 3:
                league.setDecorationType(4);
                break;
            case 4:
                league.setDecorationType(6);
                break;
            case 5:
                league.setDecorationType(2);
                break;
            case 6:
                league.setDecorationType(5);
                break;
            case 0:
            default:
                league.setDecorationType(0);
                break;
        }
        league.setCupType(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, replaces the exit transition with two fixed animation
        // resource ids.
        overridePendingTransition(2130772051, 2130772054);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so the handler only receives events while the activity
        // is in the foreground.
        handler.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.register();

        // Reports a different page route to the tracker on every resume, depending on whether the
        // league is being edited or created.
        if (editMode)
            Tracker.Factory.INSTANCE.getTracker().trackEvent(new Route.Page("#!/mata-mata/gerenciar/taca"));
        else
            Tracker.Factory.INSTANCE.getTracker().trackEvent(new Route.Page("#!/mata-mata/criar/taca"));
    }
}
