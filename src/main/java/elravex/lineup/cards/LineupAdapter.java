/*
 * Drives a RecyclerView list with three kinds of row: a header text, a pair of athlete cards, and
 * a pair of bench cards split by a divider. ListAdapter holds the list and diffs each new one
 * through ItemDiffCallback, which asks every LineupItem to compare itself. getItemViewType maps an
 * item's class to 0, 1 or 2. onCreateViewHolder inflates the matching layout and holder for that
 * number. onBindViewHolder fills the holder from the item using the static helpers of
 * PlayerViewHolder or FullPlayerViewHolder. All three methods must keep the same class-to-number
 * mapping, or binding reaches the invalid combination exception.
 */
package elravex.lineup.cards;

import app.binding2.CardBinding;
import app.binding2.CardsWithDividerBinding;
import app.binding2.PairedCardsBinding;
import app.binding2.TextPairBinding;
import app.lineup.AthleteComparisonViewModel;
import app.lineup.Athlete2;
import app.lineup.BenchComparisonViewModel;
import size.ItemSize;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import org.jetbrains.annotations.NotNull;

public final class LineupAdapter extends ListAdapter<LineupItem, RecyclerView.ViewHolder> {
    public LineupAdapter() {
        // The diff callback leaves it to LineupItem.isSameItem and hasSameContents to decide which
        // rows are kept, moved or rebound when a new list is submitted.
        super(new ItemDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        LineupItem item = getItem(position);
        // The checks run in order and the first match wins. Example: a BenchComparisonViewModel
        // fails the first two checks and yields 2, and onCreateViewHolder then builds a
        // FullPlayerViewHolder.
        if (item instanceof ItemSize) {
            return 0;
        } else if (item instanceof AthleteComparisonViewModel) {
            return 1;
        } else if (item instanceof BenchComparisonViewModel) {
            return 2;
        } else {
            // Any other LineupItem fails here, before a holder is created, with a checked
            // Exception thrown through sneakyThrow.
            throw sneakyThrow(new Exception("invalid view type"));
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        LineupItem item = getItem(position);

        // Each branch needs the holder class and the item class to agree. A holder built for one
        // view type but bound with an item of another type falls through to the final exception.
        if (holder instanceof HeaderViewHolder && item instanceof ItemSize) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            ItemSize headerViewModel = (ItemSize) item;
            TextView headerLabel = header.binding.subtitleText;
            headerLabel.setText(headerViewModel.getName());
            // getDimension already returns pixels, so the size is passed with COMPLEX_UNIT_PX.
            // Passing sp would scale the value a second time.
            headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerLabel.getResources().getDimension(headerViewModel.textSizeResId));
            // Only the top and bottom padding come from the item's dimension resources; left and
            // right padding are reset to 0 on every bind.
            headerLabel.setPadding(0, headerLabel.getResources().getDimensionPixelOffset(headerViewModel.topPaddingResId), 0, headerLabel.getResources().getDimensionPixelOffset(headerViewModel.bottomPaddingResId));
        } else if (holder instanceof PlayerViewHolder && item instanceof AthleteComparisonViewModel) {
            PlayerViewHolder playerViewHolder = (PlayerViewHolder) holder;
            AthleteComparisonViewModel comparisonViewModel = (AthleteComparisonViewModel) item;

            // The left athlete fills firstCard and the right athlete fills secondCard, with the
            // same steps in the same order for each card.
            Athlete2 leftAthlete = comparisonViewModel.getLeftAthlete();
            PairedCardsBinding binding = playerViewHolder.binding;
            CardBinding card = binding.firstCard;
            PlayerViewHolder.bindImage(card.imageView, leftAthlete);
            // 0 and 8 are View.VISIBLE and View.GONE. Both values are set so a recycled row does
            // not keep the captain badge of an athlete bound before.
            card.badgeView.setVisibility(leftAthlete.getShowCaptain() ? 0 : 8);

            String nickName2 = leftAthlete.getNickName();
            TextView subtitleText = card.subtitleText;
            subtitleText.setText(nickName2);
            // A null nickname clears the text and hides the view, which collapses its space.
            subtitleText.setVisibility(nickName2 != null ? 0 : 8);

            card.titleText.setText(leftAthlete.getClubName());
            // card2 is the same firstCard binding as card; the rest of the left card is filled
            // through it.
            CardBinding card2 = binding.firstCard;

            PlayerViewHolder.bindIcon(leftAthlete, card2);
            // counterTwo shows the captain normal score, or is hidden when the athlete has none.
            PlayerViewHolder.bindSubtitle(leftAthlete, card2.bodyBinding.counterTwo);

            AppCompatImageView appCompatImageView = card2.bodyBinding.icon;
            // The captain bonus image id may be null. With an id the icon shows that drawable;
            // with null the icon is hidden and keeps its last drawable out of sight.
            Number nickName = leftAthlete.getCaptainBonusImageResId();
            if (nickName != null) {
                int intValue = nickName.intValue();
                appCompatImageView.setVisibility(0);
                appCompatImageView.setImageResource(intValue);
            } else {
                appCompatImageView.setVisibility(8);
            }

            // counterOne gets the captain bonus score and its colour, with strike-through turned
            // on only for bench athletes.
            PlayerViewHolder.bindCountText(leftAthlete, card2.bodyBinding.counterOne);

            // The right card repeats the left-card steps for the right athlete.
            CardBinding card6 = binding.secondCard;
            Athlete2 rightAthlete = comparisonViewModel.getRightAthlete();
            PlayerViewHolder.bindImage(card6.imageView, rightAthlete);
            card6.badgeView.setVisibility(rightAthlete.getShowCaptain() ? 0 : 8);

            String nickName22 = rightAthlete.getNickName();
            TextView subtitleText4 = card6.subtitleText;
            subtitleText4.setText(nickName22);
            subtitleText4.setVisibility(nickName22 != null ? 0 : 8);
            card6.titleText.setText(rightAthlete.getClubName());
            CardBinding card7 = binding.secondCard;
            PlayerViewHolder.bindIcon(rightAthlete, card7);
            PlayerViewHolder.bindSubtitle(rightAthlete, card7.bodyBinding.counterTwo);

            AppCompatImageView appCompatImageView2 = card7.bodyBinding.icon;
            Number nickName3 = rightAthlete.getCaptainBonusImageResId();
            if (nickName3 != null) {
                int intValue2 = nickName3.intValue();
                appCompatImageView2.setVisibility(0);
                appCompatImageView2.setImageResource(intValue2);
            } else {
                appCompatImageView2.setVisibility(8);
            }
            PlayerViewHolder.bindCountText(rightAthlete, card7.bodyBinding.counterOne);
        } else if (holder instanceof FullPlayerViewHolder && item instanceof BenchComparisonViewModel) {
            FullPlayerViewHolder fullPlayerViewHolder = (FullPlayerViewHolder) holder;
            BenchComparisonViewModel comparisonViewModel = (BenchComparisonViewModel) item;

            Athlete2 leftPosition = comparisonViewModel.getLeftPosition();
            CardsWithDividerBinding dicardsBinding = fullPlayerViewHolder.binding;
            CardBinding card = dicardsBinding.firstCard;
            FullPlayerViewHolder.bindImage(card.imageView, leftPosition);

            card.badgeView.setVisibility(leftPosition.getShowCaptain() ? 0 : 8);
            String nickName2 = leftPosition.getNickName();
            TextView subtitleText = card.subtitleText;
            subtitleText.setText(nickName2);
            subtitleText.setVisibility(nickName2 != null ? 0 : 8);

            card.titleText.setText(leftPosition.getClubName());
            CardBinding card2 = dicardsBinding.firstCard;

            FullPlayerViewHolder.bindIcon(leftPosition, card2);
            FullPlayerViewHolder.bindSubtitle(leftPosition, card2.bodyBinding.counterTwo);

            AppCompatImageView appCompatImageView = card2.bodyBinding.icon;
            Number nickName = leftPosition.getCaptainBonusImageResId();
            if (nickName != null) {
                int intValue3 = nickName.intValue();
                appCompatImageView.setVisibility(0);
                appCompatImageView.setImageResource(intValue3);
            } else {
                appCompatImageView.setVisibility(8);
            }

            FullPlayerViewHolder.bindCountText(leftPosition, card2.bodyBinding.counterOne);

            // Second card of the bench row, filled with the right-position athlete in the same
            // order as the first.
            CardBinding card6 = dicardsBinding.secondCard;
            Athlete2 rightPosition = comparisonViewModel.getRightPosition();
            FullPlayerViewHolder.bindImage(card6.imageView, rightPosition);
            card6.badgeView.setVisibility(rightPosition.getShowCaptain() ? 0 : 8);

            String nickName22 = rightPosition.getNickName();
            TextView subtitleText4 = card6.subtitleText;
            subtitleText4.setText(nickName22);
            subtitleText4.setVisibility(nickName22 != null ? 0 : 8);

            card6.titleText.setText(rightPosition.getClubName());
            CardBinding card7 = dicardsBinding.secondCard;
            FullPlayerViewHolder.bindIcon(rightPosition, card7);
            FullPlayerViewHolder.bindSubtitle(rightPosition, card7.bodyBinding.counterTwo);

            AppCompatImageView appCompatImageView2 = card7.bodyBinding.icon;
            Number nickName3 = rightPosition.getCaptainBonusImageResId();
            if (nickName3 != null) {
                int intValue4 = nickName3.intValue();
                appCompatImageView2.setVisibility(0);
                appCompatImageView2.setImageResource(intValue4);
            } else {
                appCompatImageView2.setVisibility(8);
            }
            FullPlayerViewHolder.bindCountText(rightPosition, card7.bodyBinding.counterOne);
        } else {
            // Reached when the item and the holder do not match, for example a
            // BenchComparisonViewModel bound to a PlayerViewHolder.
            throw sneakyThrow(new Exception("invalid combination"));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View bindingView;

        // viewType values come from getItemViewType: 0 is the header, 1 the athlete pair and 2 the
        // bench pair.
        if (viewType == 0) {
            View view = ViewInflater.inflate2(parent, R.layout.item_comparison_header, parent, false);
            if (view != null) {
                // The inflated root is used for both TextView fields of the binding, so the header
                // layout's root must itself be a TextView or the cast throws ClassCastException.
                TextPairBinding textPairBinding = new TextPairBinding((TextView) view, (TextView) view);
                return new HeaderViewHolder(textPairBinding);
            } else {
                // A null inflate result is reported as a NullPointerException that names rootView.
                throw new NullPointerException("rootView");
            }
        } else if (viewType == 1) {
            bindingView = ViewInflater.inflate2(parent, R.layout.item_comparison_athletes, parent, false);
            // Required children are looked up by id in order: first card, second card, then
            // athlete_score_h. The first one missing stops creation with a NullPointerException
            // that names its resource.
            View firstCard = ViewBindings.findChildViewById(bindingView, R.id.comparison_first_card);
            if (firstCard != null) {
                CardBinding firstCardBinding = CardBinding.bind(firstCard);
                View secondCard = ViewBindings.findChildViewById(bindingView, R.id.comparison_second_card);
                if (secondCard != null) {
                    CardBinding secondCardBinding = CardBinding.bind(secondCard);
                    View bdvDividerLine = ViewBindings.findChildViewById(bindingView, R.id.athlete_score_h);
                    if (bdvDividerLine != null) {
                        // The layout root must be a ConstraintLayout. athlete_score_h only has to
                        // exist here; PairedCardsBinding receives just the root and the two card
                        // bindings.
                        ConstraintLayout rootLayout = (ConstraintLayout) bindingView;
                        PairedCardsBinding pairedCardsBinding = new PairedCardsBinding(rootLayout, firstCardBinding, secondCardBinding);
                        return new PlayerViewHolder(pairedCardsBinding);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(R.id.athlete_score_h)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(R.id.comparison_second_card)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(R.id.comparison_first_card)));
        } else if (viewType != 2) {
            // Any viewType other than 0, 1 or 2 ends here.
            throw sneakyThrow(new Exception("unmapped view type"));
        } else {
            // The bench layout needs the same three children as the athlete layout, but the
            // athlete_score_h view found here is kept as the fourth part of
            // CardsWithDividerBinding.
            bindingView = ViewInflater.inflate2(parent, R.layout.item_comparison_bench, parent, false);
            View firstCard = ViewBindings.findChildViewById(bindingView, R.id.comparison_first_card);
            if (firstCard != null) {
                CardBinding firstCardBinding = CardBinding.bind(firstCard);
                View secondCard = ViewBindings.findChildViewById(bindingView, R.id.comparison_second_card);
                if (secondCard != null) {
                    CardBinding secondCardBinding = CardBinding.bind(secondCard);
                    View bdvDividerLine = ViewBindings.findChildViewById(bindingView, R.id.athlete_score_h);
                    if (bdvDividerLine != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) bindingView;
                        CardsWithDividerBinding cardsWithDividerBinding = new CardsWithDividerBinding(rootLayout, firstCardBinding, secondCardBinding, bdvDividerLine);
                        return new FullPlayerViewHolder(cardsWithDividerBinding);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(R.id.athlete_score_h)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(R.id.comparison_second_card)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(bindingView.getResources().getResourceName(R.id.comparison_first_card)));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged and
        // the method never returns. The RuntimeException return type exists only so callers can
        // write throw sneakyThrow(...), which tells the compiler the branch ends there.
        throw (T) throwable;
    }
}
