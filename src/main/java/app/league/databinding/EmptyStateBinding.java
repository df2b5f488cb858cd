/*
 * View binding for the empty state layout: a linear layout root holding a title, text, a footer,
 * an action button and two nested linear layouts. inflate creates the layout and passes it to
 * bind. bind looks up each child by ID and builds the binding only when all six are found,
 * otherwise it throws. Callers read the public fields after either factory returns.
 */
package app.league.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton;

import binding.BindingRoot;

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
      return this.rootView;
   }

   @NonNull
   public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is always inflated unattached, with parent used only for layout params; attaching
      // is then done by addView when asked for, so both cases reach bind the same way.
      View root = inflater.inflate(R.layout.empty_state, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EmptyStateBinding bind(@NonNull View rootView) {
      // id always holds the ID last looked up, so when a lookup fails and control falls out of the
      // nested checks, it names the first missing view; for example, a missing footer leaves id at
      // R.id.footer.
      int id = R.id.action_button;
      DefaultWhiteButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton != null) {
         id = R.id.footer;
         TextView footer = ViewBindings.findChildViewById(rootView, id);
         if (footer != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
               id = R.id.action_container;
               LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
               if (actionContainer != null) {
                  id = R.id.container;
                  LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                  if (container != null) {
                     id = R.id.title;
                     TextView title = ViewBindings.findChildViewById(rootView, id);
                     if (title != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new EmptyStateBinding((LinearLayout) rootView, actionButton, footer, text,
                              actionContainer, container, title);
                     }
                  }
               }
            }
         }
      }
      // Reached only when some lookup returned null; the resource name of that ID goes into the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
