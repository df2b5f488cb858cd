/*
 * Holds final references to a list screen laid out in a NestedScrollView: seven text views, two
 * CustomTextColorView cards, a ConstraintLayout Group, a RecyclerView and a nested
 * ProfileHeaderBinding for the header. The constructor assigns each argument without lookup or
 * checks, so callers must supply views already found and a header binding already built. getRoot
 * returns the scroll view as a View.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingRoot;

import com.selvoro.cartolafc.coreview.view.CustomTextColorView;

public final class ScrollListBinding implements BindingRoot {
  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final AppCompatTextView detailView;

  @NonNull
  public final Group groupSection;

  @NonNull
  public final AppCompatTextView infoView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final CustomTextColorView otherCard;

  @NonNull
  public final AppCompatTextView otherLabelView;

  @NonNull
  public final ProfileHeaderBinding profileHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final CustomTextColorView teamCard;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Seven of the parameters are AppCompatTextView and two are CustomTextColorView, passed
   * positionally, so a reordered call still compiles but binds the wrong views.
   */
  public ScrollListBinding(@NonNull NestedScrollView root, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView descriptionView,
      @NonNull AppCompatTextView detailView, @NonNull AppCompatTextView infoView,
      @NonNull ProfileHeaderBinding profileHeader, @NonNull Group groupSection,
      @NonNull CustomTextColorView teamCard, @NonNull AppCompatTextView labelView,
      @NonNull CustomTextColorView otherCard, @NonNull AppCompatTextView otherLabelView,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.detailView = detailView;
    this.infoView = infoView;
    this.profileHeader = profileHeader;
    this.groupSection = groupSection;
    this.teamCard = teamCard;
    this.labelView = labelView;
    this.otherCard = otherCard;
    this.otherLabelView = otherLabelView;
    this.recycler = recycler;
  }

  /**
   * Declared after the constructor, yet as a final field it must be, and is, assigned exactly once
   * there.
   */
  @NonNull
  public final NestedScrollView root;

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
