/*
 * Handles clicks for two cases chosen by kind, casting target and payload to what that case
 * expects. Kind 0 toggles an athlete row's scout details open or shut and then tells an optional
 * ExpandListener. Any other kind passes a head-to-head item's id and status to a Kotlin
 * two-argument callback.
 */
package app.feed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.selvoro.cartolafc.competition.challengesseeall.FinishedChallengeShowAllViewHolder;
import com.google.android.material.color.MaterialColors;

import app.team.HeadToHeadDetails;

import kotlin.jvm.functions.Function2;

public final class ClickHandler implements View.OnClickListener {
  public final int kind;

  public final Object target;

  public final Object payload;

  public ClickHandler(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        // Kind 0 needs target to be an AthleteRowViewHolder and payload an ExpandListener or null;
        // other types throw ClassCastException.
        AthleteRowViewHolder holder = (AthleteRowViewHolder) target;
        ExpandListener listener = (ExpandListener) payload;
        View detailList = holder.detailList;
        View expandIcon = holder.expandIcon;
        // Only a fully visible list (View.VISIBLE is 0) collapses. A null list, or any other
        // visibility, takes the expand branch and still calls onExpand.
        if (detailList != null && detailList.getVisibility() == 0) {
          // collapse the scout details
          detailList.setVisibility(8);
          if (expandIcon != null) {
            ViewPropertyAnimator animator = expandIcon.animate();
            if (animator != null) {
              ViewPropertyAnimator rotation = animator.rotation(0.0F);
              if (rotation != null) {
                rotation.start();
              }
            }
          }
          // Color 0 is fully transparent, which clears the highlight set when the row expanded.
          holder.itemView.setBackgroundColor(0);
          if (listener != null) {
            listener.onCollapse();
          }
        } else {
          // expand the scout details
          if (detailList != null) {
            detailList.setVisibility(0);
          }
          if (expandIcon != null) {
            ViewPropertyAnimator animator = expandIcon.animate();
            if (animator != null) {
              ViewPropertyAnimator rotation = animator.rotation(180.0F);
              if (rotation != null) {
                rotation.start();
              }
            }
          }
          View itemView = holder.itemView;
          // The highlight color is resolved from a theme attribute against the item view.
          itemView.setBackgroundColor(MaterialColors.getColor(itemView, 2130969007));
          if (listener != null) {
            listener.onExpand();
          }
        }
        return;
      }
      default: {
        // Every kind except 0 lands here. details is dereferenced only when the callback is
        // non-null.
        Function2 callback = (Function2) target;
        HeadToHeadDetails details = (HeadToHeadDetails) payload;
        int stable = FinishedChallengeShowAllViewHolder.$stable;
        if (callback != null) {
          callback.invoke(details.getId(), details.getStatus());
        }
        return;
      }
    }
  }
}
