/*
 * Sets up the player-selling screen over SellPlayerActivity. It fills in the presenter and
 * adapter, reads a TacticVO from the launch intent and restores the sold count and section list
 * after re-creation. It then binds the toolbar, progress bar and list before calling afterViews.
 * init_ runs ahead of super.onCreate, and the setContentView call at the end triggers
 * onViewChanged through onViewChangedNotifier_. Its IntentBuilder_ carries only the tactic, which
 * injectExtras_ reads under the same key.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.presentation.presenter.SellPlayerPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SellPlayerAdapter_;

import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SellPlayerActivity_
    extends SellPlayerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by IntentBuilder_.tacticVO and injectExtras_; both sides must change together.
     */
    public final static String TACTIC_VO_EXTRA = "extra_tactic";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Make the private notifier current so the registration inside init_ attaches to it; the
        // previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires onViewChanged, so the view fields and afterViews are ready only
        // after the superclass has finished creating.
        setContentView(R.layout.activity_sell_player);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        sellPlayerPresenter = SellPlayerPresenterImpl_.getInstance_(this);
        sellPlayerAdapter = SellPlayerAdapter_.getInstance_(this);
        // Extras are read first and saved state second; restoring touches only
        // totalAthleteToBeSold and sectionAthleteVOList, so tacticVO always comes from the intent.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SellPlayerActivity_.IntentBuilder_ intent(Context context) {
        return new SellPlayerActivity_.IntentBuilder_(context);
    }

    public static SellPlayerActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SellPlayerActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        customViewToolbar = ((CustomViewToolbar) hasViews.internalFindViewById(R.id.activity_sell_player_toolbar));
        progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_sell_player_progress));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_sell_player_recycler_view));
        // Runs after the three view fields are set, so afterViews may use them.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TACTIC_VO_EXTRA)) {
                // The tactic travels as a Serializable and is cast back; with no such key,
                // tacticVO keeps its previous value.
                tacticVO = ((TacticVO) extras_.getSerializable(TACTIC_VO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps tacticVO in step with a replacement intent without rebinding views.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // tacticVO is not saved because the activity's intent, which survives re-creation,
        // supplies it again through injectExtras_.
        savedInstanceState.putInt("totalAthleteToBeSold", totalAthleteToBeSold);
        savedInstanceState.putSerializable("sectionAthleteVOList", sectionAthleteVOList);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        totalAthleteToBeSold = savedInstanceState.getInt("totalAthleteToBeSold");
        // Raw ArrayList cast of the saved list; no element type check happens here.
        sectionAthleteVOList = ((ArrayList) savedInstanceState.getSerializable("sectionAthleteVOList"));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SellPlayerActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SellPlayerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SellPlayerActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public SellPlayerActivity_.IntentBuilder_ tacticVO(TacticVO tacticVO) {
            return super.extra(TACTIC_VO_EXTRA, tacticVO);
        }

    }

}
