/*
 * Inflates the card item layout and collects its views into typed fields, including two nested
 * content rows, each wrapped by ContentRowBinding.bind. inflate looks up each required child in a
 * fixed order and returns a binding only when every lookup succeeds. The first missing child stops
 * the chain and is reported by its resource name. getRoot returns the card view.
 */
package app.databinding;

import binding.BindingRoot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding2 implements binding.BindingRoot {
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView badgeView;

  /**
   * contentTop and contentBottom are bindings for the two embedded rows, not views; the row views
   * themselves are reached through their getRoot.
   */
  @NonNull
  public final ContentRowBinding contentTop;

  @NonNull
  public final ContentRowBinding contentBottom;

  /**
   * Arguments are assigned by name, not by position, and several share the TextView type, so a
   * call that swaps them compiles but binds the wrong text.
   */
  public CardItemBinding2(@NonNull MaterialCardView cardRoot, @NonNull ContentRowBinding contentTop,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView scoreView,
      @NonNull ContentRowBinding contentBottom, @NonNull TextView valueView,
      @NonNull TextView labelView, @NonNull ImageView imageView, @NonNull TextView badgeView) {
    this.contentTop = contentTop;
    this.cardRoot = cardRoot;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.scoreView = scoreView;
    this.contentBottom = contentBottom;
    this.valueView = valueView;
    this.labelView = labelView;
    this.imageView = imageView;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return cardRoot;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The card is returned detached, and the caller adds it to a container; parent only supplies
    // layout parameters and may be null.
    View rootView = inflater.inflate(R.layout.card_item, parent, false);

    // id always names the view being searched for, so when the nesting falls through it holds the
    // first id that came back null. For example, if titleView is absent, the thrown message names
    // titleView even though contentTop was found.
    int id = R.id.contentTop;
    View contentTop = ViewBindings.findChildViewById(rootView, R.id.contentTop);
    if (contentTop != null) {
      // The row is bound as soon as it is found, so a row missing one of its own views throws from
      // ContentRowBinding.bind before the card's later views are checked.
      ContentRowBinding contentTopBinding = ContentRowBinding.bind(contentTop);
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
      if (titleView != null) {
        id = R.id.subtitleView;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitleView);
        if (subtitleView != null) {
          id = R.id.scoreView;
          TextView scoreView = ViewBindings.findChildViewById(rootView, R.id.scoreView);
          if (scoreView != null) {
            id = R.id.contentBottom;
            View contentBottom = ViewBindings.findChildViewById(rootView, R.id.contentBottom);
            if (contentBottom != null) {
              ContentRowBinding contentBottomBinding = ContentRowBinding.bind(contentBottom);
              id = R.id.valueView;
              TextView valueView = ViewBindings.findChildViewById(rootView, R.id.valueView);
              if (valueView != null) {
                id = R.id.labelView;
                TextView labelView = ViewBindings.findChildViewById(rootView, R.id.labelView);
                if (labelView != null) {
                  id = R.id.imageView;
                  ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
                  if (imageView != null) {
                    id = R.id.badgeView;
                    TextView badgeView = ViewBindings.findChildViewById(rootView, R.id.badgeView);
                    if (badgeView != null) {
                      id = R.id.statusBar;
                      ImageView statusBar = ViewBindings.findChildViewById(rootView, R.id.statusBar);
                      if (statusBar != null) {
                        // Reached only when every lookup in the chain succeeds; the cast expects
                        // the layout's top element to be a MaterialCardView.
                        return new CardItemBinding2((MaterialCardView) rootView, contentTopBinding, titleView, subtitleView, scoreView, contentBottomBinding, valueView, labelView, imageView, badgeView);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
