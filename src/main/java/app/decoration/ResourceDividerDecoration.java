/*
 * Draws the divider after the children are drawn, so it sits on top of them. The drawable is
 * fetched again and the optional inset read again on every draw pass.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/** Draws a divider drawable below every child except the last, optionally inset horizontally. */
public final class ResourceDividerDecoration extends RecyclerView.ItemDecoration {
   /**
    * Optional dimension resource for the horizontal inset; null means the divider spans the full
    * padded width.
    */
   public final Integer marginRes;
   public final int drawableRes;

   public ResourceDividerDecoration(Integer marginRes) {
      this.marginRes = marginRes;
      this.drawableRes = R.drawable.divider;
   }

   @Override
   public void onDrawOver(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
      Drawable divider = ContextCompat.getDrawable(parent.getContext(), this.drawableRes);
      if (divider != null) {
         // The inset is applied on both sides; for example, a 16px dimension makes the divider
         // 32px narrower.
         int inset = 0;
         Number marginRes = this.marginRes;
         if (marginRes != null) {
            int dimenRes = marginRes.intValue();
            inset = (int)parent.getContext().getResources().getDimension(dimenRes);
         }

         int n = parent.getChildCount();
         // Index of the last child that gets a divider. With fewer than two children it is
         // negative and nothing is drawn.
         int l = n - 2;
         if (l >= 0) {
            int i = 0;
            while(true) {
               View child = parent.getChildAt(i);
               // The divider starts below the child's bottom margin; for example, a bottom of 200
               // and a margin of 8 put its top at 208, and its height is the drawable's intrinsic
               // height.
               int top = ((RecyclerView.LayoutParams)child.getLayoutParams()).bottomMargin;
               top += child.getBottom();
               divider.setBounds(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight() - inset, divider.getIntrinsicHeight() + top);
               divider.draw(canvas);
               if(i == l) {
                  break;
               }

               ++i;
            }
         }
      }

   }
}
