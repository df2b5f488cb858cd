/*
 * Fills a RecyclerView of result cards from the items list. onCreateViewHolder inflates a card
 * binding into a ResultViewHolder. onBindViewHolder copies one ResultItem into the card's title,
 * value, score and badge, and into its top and bottom content rows. Each row has its own alpha,
 * highlight background, icon and arrow. Binding also attaches a ClickDispatcher that sends the
 * item to listener. The dispatcher captures listener at bind time, so rows bound earlier keep the
 * old listener.
 */
package results;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import compat.ContextColors;
import app.databinding.CardItemBinding2;
import app.databinding.ContentRowBinding;

import com.selvoro.cartolafc.competition.results.view.ResultsView;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ResultsAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount is 0 until a list is assigned.
     */
    @NotNull
    public List<ResultItem> items;
    /**
     * May be null; ClickDispatcher then ignores clicks on cards.
     */
    public ResultsView listener;

    public ResultsAdapter() {
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultHolder = (ResultViewHolder) holder;
        ResultItem resultItem = this.items.get(position);
        ResultsView resultsView = this.listener;
        View itemView = resultHolder.itemView;
        CardItemBinding2 binding = resultHolder.binding;
        // View visibility codes: 4 is INVISIBLE, so the subtitle keeps its space. 0 is VISIBLE and
        // 8 is GONE, so the image's space collapses when showImage is false.
        binding.subtitleView.setVisibility(4);
        binding.imageView.setVisibility(resultItem.showImage ? 0 : 8);
        binding.scoreView.setText(resultItem.score);
        TextView titleView = binding.titleView;
        String title = resultItem.title;
        titleView.setText(title);
        titleView.setText(title);
        // topAlpha dims both the title and the whole top row; bottomAlpha does the same for the
        // value and the bottom row.
        float topAlpha = resultItem.topAlpha;
        titleView.setAlpha(topAlpha);
        TextView valueView = binding.valueView;
        valueView.setText(resultItem.value);
        float bottomAlpha = resultItem.bottomAlpha;
        valueView.setAlpha(bottomAlpha);
        // One placeholder color is shared by all four image loads below.
        Integer placeholderColor = resultItem.placeholderColor;

        ContentRowBinding topRow = binding.contentTop;
        topRow.rootLayout.setAlpha(topAlpha);
        // Highlighted rows get the highlight background
        if (resultItem.topHighlighted) {
            Drawable topBackground = ContextColors.getDrawable(resultHolder.itemView.getContext(), R.drawable.vector_champions_confetti);
            topRow.container.setBackground(topBackground);
        } else {
            // Cleared explicitly because holders are recycled; otherwise a reused card could keep
            // an earlier item's highlight.
            topRow.container.setBackground((Drawable) null);
        }
        ImageViewExtensions.loadImage(topRow.iconView, resultItem.topIconUrl, placeholderColor, false, false, 28);
        topRow.labelView.setText(resultItem.topLabel);
        ImageViewExtensions.loadImage(topRow.arrowView, resultItem.topArrowUrl, placeholderColor, false, false, 28);
        topRow.valueView.setText(resultItem.topValue);

        ContentRowBinding bottomRow = binding.contentBottom;
        bottomRow.rootLayout.setAlpha(bottomAlpha);
        if (resultItem.bottomHighlighted) {
            Drawable bottomBackground = ContextColors.getDrawable(resultHolder.itemView.getContext(), R.drawable.vector_champions_confetti);
            bottomRow.container.setBackground(bottomBackground);
        } else {
            bottomRow.container.setBackground((Drawable) null);
        }
        ImageViewExtensions.loadImage(bottomRow.iconView, resultItem.bottomIconUrl, placeholderColor, false, false, 28);
        bottomRow.labelView.setText(resultItem.bottomLabel);
        ImageViewExtensions.loadImage(bottomRow.arrowView, resultItem.bottomArrowUrl, placeholderColor, false, false, 28);
        bottomRow.valueView.setText(resultItem.bottomValue);

        int badge = resultItem.badge;
        // badge is an int, so this setText overload treats it as a string resource id, not as a
        // number to print.
        binding.badgeView.setText(badge);
        // A new dispatcher on each bind captures the current item and listener for this position.
        itemView.setOnClickListener(new ClickDispatcher(0, resultsView, resultItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardItemBinding2 binding = CardItemBinding2.inflate(inflater, parent);
        return new ResultViewHolder(binding);
    }

}
