/*
 * Builds an add-player row for a list in code. build() runs the constructor, which registers the
 * view with its own notifier. It then calls onFinishInflate, which inflates view_add_player into
 * the view once and notifies. onViewChanged then stores the add button, card and position text in
 * the inherited fields.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.CardView;

import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates view_add_player and finds its views. Create rows through build(). Written as
 * the other view holders' X_ classes are (MarketOpenListAdapter builds it).
 */
public final class MarketOpenListWithoutTeamItemViewHolder_
    extends MarketOpenListWithoutTeamItemViewHolder
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes inflation and view lookup happen once; a repeat onFinishInflate only reaches super.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Only this instance registers here (see init_), so notifyViewChanged reaches just this view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MarketOpenListWithoutTeamItemViewHolder_(Context context, boolean actionsDisabled) {
        super(context, actionsDisabled);
        // Registration must come before onFinishInflate can notify, or the views would never be
        // looked up.
        init_();
    }

    public static MarketOpenListWithoutTeamItemViewHolder build(Context context, boolean actionsDisabled) {
        MarketOpenListWithoutTeamItemViewHolder_ instance = new MarketOpenListWithoutTeamItemViewHolder_(context, actionsDisabled);
        // The constructor alone binds no views; this call inflates the layout and fills the
        // fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_add_player, this);
            // Must follow inflate: lookups made before it would find nothing.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier swaps the shared current notifier and returns the old one, so
        // registration lands on this view's notifier and the old one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id missing from view_add_player gives null here.
        buttonAddPlayer = ((CustomButton) hasViews.internalFindViewById(R.id.view_add_player_button_add));
        cardViewPlayer = ((CardView) hasViews.internalFindViewById(R.id.view_add_player_item_card_view));
        textViewPosition = ((TextView) hasViews.internalFindViewById(R.id.view_add_player_item_textview_position));
    }

}
