package app.league.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import binding.BindingRoot;

/**
 * Empty-state views: a title, text, footer and an action button inside its own container.
 */
public final class EmptyStateBinding implements BindingRoot {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final DefaultWhiteButton actionButton;
   @NonNull
   public final TextView footer;
   @NonNull
   public final TextView text;
   @NonNull
   public final LinearLayout actionContainer;
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final TextView title;

   public EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull DefaultWhiteButton actionButton,
         @NonNull TextView footer, @NonNull TextView text, @NonNull LinearLayout actionContainer,
         @NonNull LinearLayout container, @NonNull TextView title) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.footer = footer;
      this.text = text;
      this.actionContainer = actionContainer;
      this.container = container;
      this.title = title;
   }

   @Override
   @NonNull
   public View getRoot() {
      // getRoot returns rootView, not container or actionContainer, although all three are
      // LinearLayouts.
      return this.rootView;
   }
}
