/*
 * AndroidAnnotations subclass that inflates the bracket row layout and puts its views into the
 * parent's fields. Each constructor calls init_, which registers this object as a listener on its
 * own notifier. build then calls onFinishInflate, which inflates the layout once and fires the
 * notifier. The notifier runs onViewChanged, which looks up the two confrontation views and the
 * bracket image. An instance must come from build, or be inflated from XML, before bind runs,
 * because the view fields stay null until then.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.presentation.ui.views.KnockoutConfrontationView;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PostRaffleLeagueMatchesViewHolder_
        extends PostRaffleLeagueMatchesViewHolder
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called again, for example
     * by the framework after inflating from XML.
     */
    private boolean alreadyInflated_ = (false);

    private final OnViewChangedNotifier onViewChangedNotifier_ = (new OnViewChangedNotifier());

    public PostRaffleLeagueMatchesViewHolder_(Context context) {
        super(context);
        init_();
    }

    public PostRaffleLeagueMatchesViewHolder_(
            Context context,
            boolean isHiddenMatchKey,
            List<KnockoutKeyVO> knockoutKeyList) {
        super(context, isHiddenMatchKey, knockoutKeyList);
        init_();
    }

    public static PostRaffleLeagueMatchesViewHolder build(Context context) {
        PostRaffleLeagueMatchesViewHolder_ instance_ = new PostRaffleLeagueMatchesViewHolder_(context);
        // For instances created in code, this call does the inflation and the view lookup.
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_post_raffle_league_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super is called every time, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in only while registering and the previous one is
        // then restored. That way the listener is attached to this object's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. If the view with that id is not the type the caller expects, a
        // ClassCastException is thrown where the result is used.
        return ((T) findViewById(id));
    }

    public static PostRaffleLeagueMatchesViewHolder build(
            Context context,
            boolean isHiddenMatchKey,
            List<KnockoutKeyVO> knockoutKeyList) {
        PostRaffleLeagueMatchesViewHolder_ instance_ = new PostRaffleLeagueMatchesViewHolder_(context, isHiddenMatchKey, knockoutKeyList);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups run only after the layout is inflated into this view, so the IDs can be
        // found.
        knockoutConfrontationViewFirst = ((KnockoutConfrontationView) hasViews.internalFindViewById(R.id.view_post_raffle_league_item_first_confrontation_view));
        knockoutConfrontationViewSecond = ((KnockoutConfrontationView) hasViews.internalFindViewById(R.id.view_post_raffle_league_item_second_confrontation_view));
        imageViewBracket = ((ImageView) hasViews.internalFindViewById(R.id.view_post_raffle_league_item_bracket));
    }
}
