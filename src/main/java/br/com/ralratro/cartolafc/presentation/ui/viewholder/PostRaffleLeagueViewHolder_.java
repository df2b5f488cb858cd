/*
 * Builds the bracket row in code. Each build variant constructs the view, registers it with its
 * own notifier and calls onFinishInflate. That call inflates the layout once and stores the two
 * confrontation views and the bracket image in the inherited fields. The four-argument build
 * supplies the key list and flags that bind reads, while the one-argument build leaves them at
 * their defaults. Create instances through build, because the framework does not call
 * onFinishInflate for a view made in code.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomConfrontationView;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostRaffleLeagueViewHolder_
        extends PostRaffleLeagueViewHolder
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout a second time if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public PostRaffleLeagueViewHolder_(Context context) {
        super(context);
        init_();
    }

    public PostRaffleLeagueViewHolder_(Context context,
                                       List<KnockoutKeyVO> knockoutKeyList,
                                       boolean isHiddenMatchKey,
                                       boolean isWithoutCaptain) {
        // init_ runs after super, so the list and flags are already stored when the listener
        // registration happens.
        super(context, knockoutKeyList, isHiddenMatchKey, isWithoutCaptain);
        init_();
    }

    public static PostRaffleLeagueViewHolder build(Context context) {
        PostRaffleLeagueViewHolder_ instance = new PostRaffleLeagueViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static PostRaffleLeagueViewHolder build(Context context,
                                                   List<KnockoutKeyVO> knockoutKeyList,
                                                   boolean isHiddenMatchKey,
                                                   boolean isWithoutCaptain) {
        PostRaffleLeagueViewHolder_ instance =
                new PostRaffleLeagueViewHolder_(context, knockoutKeyList, isHiddenMatchKey, isWithoutCaptain);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_post_raffle_league, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. If a layout id points to a view of another type, a
        // ClassCastException is thrown at the explicit cast in onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        customConfrontationViewFirst =
                (CustomConfrontationView) hasViews.internalFindViewById(R.id.view_holder_post_raffle_league_confrontation_view_first);
        customConfrontationViewSecond =
                (CustomConfrontationView) hasViews.internalFindViewById(R.id.view_holder_post_raffle_league_confrontation_view_second);
        imageViewBracket =
                (AppCompatImageView) hasViews.internalFindViewById(R.id.view_holder_post_raffle_league_image_view_bracket);
    }

}
