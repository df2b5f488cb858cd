/*
 * Builds a market row view in code. The constructor registers the row for view-change callbacks,
 * and build then runs onFinishInflate. That call inflates view_market_item into the row and
 * triggers onViewChanged, which finds lanroTroView.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;
import br.com.ralratro.cartolafc.presentation.ui.views.LanroTroView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates view_market_item and finds its views. Create rows through build(). Written as
 * the other view holders' X_ classes are (MarketOpenListAdapter builds it).
 */
public final class MarketItemViewHolder_
    extends MarketItemViewHolder
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MarketItemViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static MarketItemViewHolder build(Context context) {
        MarketItemViewHolder_ instance = new MarketItemViewHolder_(context);
        // Called by hand because a row created in code is not inflated from XML, so the framework
        // would not call it.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second call from inflating the layout again and duplicating the
        // children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_market_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this row only with its own notifier, then restores the previous one so other
        // views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this row's own children, so the layout's views are found only after
        // onFinishInflate.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        lanroTroView = ((LanroTroView) hasViews.internalFindViewById(R.id.view_market_item_root_content));
    }

}
