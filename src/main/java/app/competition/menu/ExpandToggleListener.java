/*
 * Handles two unrelated clicks chosen by type. For 0 it updates a competition actives view
 * according to the kind of menu item. For any other value it expands or collapses a provider row's
 * details with a height animation and rotates its arrow. The three Object fields are cast
 * differently in each mode, so the constructor arguments must match the mode or onClick throws
 * ClassCastException.
 */
package app.competition.menu;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ui.effects.HeightCollapseAnimation;
import ui.effects.HeightExpandAnimation;
import ui.effects.ViewFader;

import com.selvoro.cartolafc.competition.actives.view.CompetitionActivesView;
import com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders.list.AssociatedProviderViewHolder;

import app.providers.AssociatedProviderListItem;

public final class ExpandToggleListener implements View.OnClickListener {
   // Selects which of the two click actions this listener performs
   public final int type;
   /**
    * With type 0, target is the view holder, item the menu item and extra the actives view, which
    * may be null; otherwise target is the provider list item, item its view holder and extra the
    * row view.
    */
   public final Object target;
   public final Object item;
   public final Object extra;

   public ExpandToggleListener(Object target, int type, Object item, Object extra) {
      this.type = type;
      this.target = target;
      this.item = item;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         BindingViewHolder holder = (BindingViewHolder)this.target;
         CompetitionMenuItem menuItem = (CompetitionMenuItem)this.item;
         CompetitionActivesView activesView = (CompetitionActivesView)this.extra;
         // getClass() here only throws NullPointerException when holder is null; its result is not
         // used.
         holder.getClass();
         // Classic items hide loading, knockout items hide progress, and any other item shows the
         // empty state; a null actives view makes every branch a no-op.
         if (menuItem instanceof CompetitionMenuItem.ClassicMenuItem) {
            if (activesView != null) {
               activesView.hideLoading();
            }
         } else if (menuItem instanceof CompetitionMenuItem.KnockoutMenuItem) {
            if (activesView != null) {
               activesView.hideProgress();
            }
         } else if (activesView != null) {
            activesView.showEmptyState();
         }
         return;
      default:
         AssociatedProviderListItem providerItem = (AssociatedProviderListItem)this.target;
         AssociatedProviderViewHolder providerHolder = (AssociatedProviderViewHolder)this.item;
         View itemView = (View)this.extra;
         // Collapses the details when expanded, expands them otherwise
         if (providerItem.isExpanded()) {
            ViewFader fader = providerHolder.detailsFormatter;
            LinearLayout details = (LinearLayout)itemView.findViewById(R.id.provider_details);
            fader.getClass();
            // The collapse starts from the current measured height; the duration in ms is height
            // divided by screen density, e.g. 300 px at density 2.0 gives 150 ms.
            int height = details.getMeasuredHeight();
            Animation animation = new HeightCollapseAnimation(details, height);
            animation.setDuration((long)(height / details.getContext().getResources().getDisplayMetrics().density));
            details.startAnimation(animation);
            View arrow = (ImageView)itemView.findViewById(R.id.expand_arrow);
            providerHolder.detailsFormatter.getClass();
            arrow.animate().setDuration(200L).rotation(90.0F);
         } else {
            ViewFader fader = providerHolder.detailsFormatter;
            LinearLayout details = (LinearLayout)itemView.findViewById(R.id.provider_details);
            fader.getClass();
            // Measures first so the target height is known, then sets the height to 0 and makes
            // the block visible (0 is View.VISIBLE) so the expand grows from nothing.
            details.measure(-1, -2);
            int height = details.getMeasuredHeight();
            details.getLayoutParams().height = 0;
            details.setVisibility(0);
            Animation animation = new HeightExpandAnimation(details, height);
            animation.setDuration((long)(height / details.getContext().getResources().getDisplayMetrics().density));
            details.startAnimation(animation);
            View arrow = (ImageView)itemView.findViewById(R.id.expand_arrow);
            providerHolder.detailsFormatter.getClass();
            arrow.animate().setDuration(200L).rotation(270.0F);
         }

         // The flag flips only after the animation starts, because both branches above read the
         // old state.
         providerItem.setExpanded(!providerItem.isExpanded());
      }

   }
}
