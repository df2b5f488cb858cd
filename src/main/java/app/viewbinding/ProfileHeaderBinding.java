/*
 * Binds a profile header layout: a ConstraintLayout holding four CustomViewProfile avatars and
 * twelve text views, each kept in a final field. The static bind method takes an already inflated
 * root and looks up each child by id in a fixed order. It then passes the found views positionally
 * to the constructor, whose parameter order matches that lookup order rather than the field order.
 * Two further children, a Barrier and an image view, are checked for presence but not stored.
 * getRoot returns the root as a View for the BindingRoot interface.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingRoot;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

public final class ProfileHeaderBinding implements BindingRoot {
  @NonNull
  public final CustomViewProfile avatar;

  @NonNull
  public final CustomViewProfile avatar2;

  @NonNull
  public final CustomViewProfile avatar3;

  @NonNull
  public final CustomViewProfile avatar4;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final AppCompatTextView value2;

  @NonNull
  public final AppCompatTextView value3;

  @NonNull
  public final AppCompatTextView value4;

  @NonNull
  public final AppCompatTextView value5;

  /**
   * Parameter order mirrors the lookup order in bind; because most parameters are
   * AppCompatTextView, a reordering compiles yet silently binds the wrong views.
   */
  public ProfileHeaderBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView label,
      @NonNull CustomViewProfile avatar, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView label3, @NonNull AppCompatTextView detail,
      @NonNull CustomViewProfile avatar2, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView value, @NonNull CustomViewProfile avatar3,
      @NonNull AppCompatTextView value2, @NonNull CustomViewProfile avatar4,
      @NonNull AppCompatTextView value3, @NonNull AppCompatTextView value4,
      @NonNull AppCompatTextView value5, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.label = label;
    this.avatar = avatar;
    this.label2 = label2;
    this.label3 = label3;
    this.detail = detail;
    this.avatar2 = avatar2;
    this.subtitle = subtitle;
    this.value = value;
    this.avatar3 = avatar3;
    this.value2 = value2;
    this.avatar4 = avatar4;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.info = info;
    this.title = title;
  }

  @NonNull
  public final ConstraintLayout root;

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  // Looks up every required child; the first missing one is reported by its resource name.
  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, when a lookup fails, it still holds the id that
    // was not found; for example, if value_four is absent, the break leaves id at R.id.value_four
    // and the exception names that resource.
    int id;
    // The labeled block serves as a single failure exit: each null result breaks out to the throw
    // after the block, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.label_one;
      // findChildViewById returns a generic type inferred from the assignment, so a child that has
      // the id but a different class fails with ClassCastException here rather than taking the
      // null path.
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.image_one;
      CustomViewProfile avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.label_two;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_three;
      AppCompatTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // Required but not kept as a field
      id = R.id.profile_header_barrier;
      if ((Barrier) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Field names do not follow the ids: value_one feeds detail, value_two feeds subtitle, and
      // value_three through value_seven feed value through value5.
      id = R.id.value_one;
      AppCompatTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image_two;
      CustomViewProfile avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.value_two;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.value_three;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.image_three;
      CustomViewProfile avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.value_four;
      AppCompatTextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = R.id.image_four;
      CustomViewProfile avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.value_five;
      AppCompatTextView value3 = ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = R.id.value_six;
      AppCompatTextView value4 = ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      id = R.id.value_seven;
      AppCompatTextView value5 = ViewBindings.findChildViewById(rootView, id);
      if (value5 == null) {
        break missingId;
      }

      id = R.id.team_info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.team_name_text;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs
      // before the ext_title check, so that check is never reached for a wrong root type.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Required but not kept as a field
      id = R.id.ext_title;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new ProfileHeaderBinding(layout, label, avatar, label2, label3, detail, avatar2,
          subtitle, value, avatar3, value2, avatar4, value3, value4, value5, info, title);
    }
    // The label and this local share the name missingId without clashing, since Java keeps
    // statement labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
