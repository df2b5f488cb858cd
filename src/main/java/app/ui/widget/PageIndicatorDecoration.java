/*
 * Draws a row of page dots under a horizontal RecyclerView and marks the current page, sliding the
 * marker as the list scrolls. Sizes come from the system display density. getItemOffsets reserves
 * a bottom strip under every item, and onDrawOver paints the inactive dots across that strip, then
 * the active dot, whose position comes from the first visible item's scroll fraction.
 */
package app.ui.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

    public final int bottomMargin;
    public final float dotSize;
    public final float dotSpacing;
    @NotNull public final AccelerateDecelerateInterpolator interpolator;
    @NotNull public final Paint paint;

    {
        // Sizes convert dp to pixels with the system density. At density 2, bottomMargin is 32 px,
        // dotSize is 8 px and dotSpacing is 16 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        bottomMargin = (int) (16 * density);
        dotSize = 4 * density;
        dotSpacing = 8 * density;
        interpolator = new AccelerateDecelerateInterpolator();
        paint = new Paint();
        // A stroke as wide as dotSize on a circle of radius dotSize/2 fills a solid disc out to
        // radius dotSize, so at density 2 each dot spans 16 px.
        paint.setStrokeWidth(dotSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public final void getItemOffsets(
            @NotNull Rect outRect,
            @NotNull View view,
            @NotNull RecyclerView parent,
            @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets bottomMargin of space below it, which is the strip where the dots are
        // drawn.
        outRect.bottom = bottomMargin;
    }

    @Override
    public final void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // A missing adapter counts as zero items, so no inactive dots are drawn.
        int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;

        // center horizontally, calculate width and subtract half from center
        float width = (itemCount * dotSize) + (Math.max(0, itemCount - 1) * dotSpacing);
        // Example: 3 items at density 2 give width 3·8 + 2·16 = 56, so a 1080 px wide list starts
        // at (1080 − 56) / 2 = 512. The max(0, …) keeps width at 0 rather than negative when there
        // are no items.
        float startX = (parent.getWidth() - width) / 2f;

        // Vertical position: middle of the bottom offset
        float y = parent.getHeight() - (bottomMargin / 2f);

        // Colors are read from resources on every draw, and the active color is painted over the
        // inactive row.
        int inactiveColor = ContextCompat.getColor(parent.getContext(), R.color.gray_02_100);
        int activeColor = ContextCompat.getColor(parent.getContext(), R.color.gray_03_100);

        Paint paint = this.paint;
        paint.setColor(inactiveColor);

        float currentX = startX;
        float spacer = dotSize + dotSpacing;
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(currentX, y, dotSize / 2f, paint);
            currentX += spacer;
        }

        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();

        // -1 is NO_POSITION: no visible item
        if (activePosition == -1) {
            return;
        }

        View firstActiveItem = layoutManager.findViewByPosition(activePosition);
        if (firstActiveItem == null) {
            return;
        }

        int left = firstActiveItem.getLeft();
        int width1 = firstActiveItem.getWidth();
        // The fraction is how far the first visible item has scrolled off the left edge, eased by
        // the interpolator. Example: left −540 with width 1080 gives 0.5, and the ease maps 0.5 to
        // 0.5.
        float progress = interpolator.getInterpolation(left * -1 / (float) width1);

        paint.setColor(activeColor);

        // With spacer 24 at density 2, position 2 puts the active dot at startX + 48.
        float offset = startX + (spacer * activePosition);

        if (progress == 0) {
            // center aligned active dot
            float cx = offset;
            c.drawCircle(cx, y, dotSize / 2f, paint);
        } else {
            // transitioned dot
            float cx = offset + (progress * dotSize) + (progress * dotSpacing);
            c.drawCircle(cx, y, dotSize / 2f, paint);
        }
    }
}
