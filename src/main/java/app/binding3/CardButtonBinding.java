package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton;
import com.google.android.material.card.MaterialCardView;

import binding.BindingRoot;

/**
 * A card with a message and one green button; rootView and includeRankingFlowJumpRoot are separate
 * fields.
 */
public final class CardButtonBinding implements BindingRoot {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final DefaultGreenButton includeRankingFlowJumpButton;

  @NonNull
  public final TextView includeRankingFlowJumpMessage;

  @NonNull
  public final MaterialCardView includeRankingFlowJumpRoot;

  /**
   * Both card arguments may be the same instance; nothing here requires them to differ.
   */
  public CardButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull DefaultGreenButton includeRankingFlowJumpButton,
      @NonNull TextView includeRankingFlowJumpMessage,
      @NonNull MaterialCardView includeRankingFlowJumpRoot) {
    this.rootView = rootView;
    this.includeRankingFlowJumpButton = includeRankingFlowJumpButton;
    this.includeRankingFlowJumpMessage = includeRankingFlowJumpMessage;
    this.includeRankingFlowJumpRoot = includeRankingFlowJumpRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
