/*
 * Adjusts window insets for a ViewPager. The incoming insets pass through ViewCompat.o. Unless the
 * check on that result returns true, four of its values are copied into a reused Rect, and each
 * side is lowered to the smallest value any child reports through ViewCompat.c. applied.f then
 * builds the returned insets from those four sides.
 */
package app.pager2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    /**
     * Reused on every call and fully overwritten at the start of each pass, so no values carry
     * over from one call to the next.
     */
    public final Rect insets;

    public PagerInsetsListener(ViewPager pager) {
        this.insets = new Rect();
        this.pager = pager;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat insets
    ) {
        WindowInsetsCompat applied = ViewCompat.o(view, insets);
        if (applied.a.o()) {
            return applied;
        } else {
            Rect rect = this.insets;
            rect.left = applied.b();
            rect.top = applied.d();
            rect.right = applied.c();
            rect.bottom = applied.a();
            ViewGroup viewGroup = this.pager;
            // With no children the loop does not run and the Rect keeps the values read from
            // applied; for example, a left of 24 with children reporting 24 and 0 ends at 0.
            int childCount = viewGroup.getChildCount();

            // Keep the smallest insets reported by any child.
            for(int i = 0; i < childCount; ++i) {
                WindowInsetsCompat childInsets = ViewCompat.c(viewGroup.getChildAt(i), applied);
                rect.left = Math.min(childInsets.b(), rect.left);
                rect.top = Math.min(childInsets.d(), rect.top);
                rect.right = Math.min(childInsets.c(), rect.right);
                rect.bottom = Math.min(childInsets.a(), rect.bottom);
            }

            return applied.f(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
