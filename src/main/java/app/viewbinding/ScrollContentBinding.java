/*
 * Inflates the scroll_content layout, rooted at a NestedScrollView, and wraps it with references
 * to a title, subtitle, footer, a CustomButton and a nested ProfileHeaderBinding. inflate finds
 * each child by id and builds the nested binding from the profile_header child via
 * ProfileHeaderBinding.bind. It then hands everything to the constructor, and getRoot returns the
 * scroll view for BindingRoot.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;

import binding.BindingRoot;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

public final class ScrollContentBinding implements BindingRoot {
  @NonNull
  public final CustomButton button;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final ProfileHeaderBinding profileHeader;

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public ScrollContentBinding(@NonNull NestedScrollView root, @NonNull AppCompatTextView title,
      @NonNull CustomButton button, @NonNull ProfileHeaderBinding profileHeader,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView footer) {
    this.root = root;
    this.title = title;
    this.button = button;
    this.profileHeader = profileHeader;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  // Inflates the layout without attaching it, then looks up every required child;
  // the first missing one is reported by its resource name.
  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so parent, which may be null, only supplies layout parameters, and
    // the caller must add the returned root itself.
    View rootView = inflater.inflate(R.layout.scroll_content, parent, false);
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.button;
      CustomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.profile_header;
      View profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }
      // A missing view inside the header makes bind throw its own NullPointerException naming the
      // inner id; it propagates directly and skips the later subtitle and footer lookups.
      ProfileHeaderBinding binding_profileHeader = ProfileHeaderBinding.bind(profileHeader);

      id = R.id.subtitle_text;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.footer;
      AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a NestedScrollView.
      return new ScrollContentBinding((NestedScrollView) rootView, title, button,
          binding_profileHeader, subtitle, footer);
    }
    // id still holds the value set just before the failing lookup, so the message names the first
    // missing child among title_text, button, profile_header, subtitle_text and footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
