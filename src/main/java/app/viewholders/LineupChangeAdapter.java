/*
 * Shows a mixed list of lineup view models in a RecyclerView. getItemViewType maps each item's
 * class to view type 0, 1 or 2, onCreateViewHolder inflates the matching layout and wraps it in a
 * holder, and onBindViewHolder fills that holder. Transaction items are the rich case: starter and
 * substitute texts get bold, colour and inline icon spans at character ranges their view models
 * supply. Index items bind nothing, and empty-state items show a message. Any item class or view
 * type outside this mapping raises a checked Exception, thrown unchecked through sneakyThrow.
 */
package app.viewholders;

import lineup.viewmodel.IndexViewModel;
import lineup.viewmodel.EmptyStateViewModel;
import lineup.viewmodel.StarterViewModel;
import lineup.viewmodel.SubstitutesViewModel;
import lineup.viewmodel.TransactionViewModel;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import app.binding.InfoRowBinding;
import app.binding.TwoTextBinding;

import compat.ContextColors;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LineupChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing data, an empty list until replaced. Its elements must be IndexViewModel,
     * TransactionViewModel or EmptyStateViewModel, and nothing in this class notifies the
     * RecyclerView when the list is swapped.
     */
    @NotNull
    public List<?> items = CollectionsKt.emptyList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers returned here are the viewType keys that onCreateViewHolder branches on, so
        // both must change together. A position outside items throws from List.get.
        Object item = this.items.get(position);
        
        if (item instanceof IndexViewModel) {
            return 0;
        }
        
        if (item instanceof TransactionViewModel) {
            return 1;
        }
        
        if (item instanceof EmptyStateViewModel) {
            return 2;
        }
        
        // Any other item class ends here, so a new view model type needs a number here and a
        // branch in both methods below.
        throw sneakyThrow(new Exception("tipo não mapeado"));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Object obj = items.get(position);
        
        // Index rows have a static layout, so a PlaceholderHolder needs nothing bound. With any
        // other holder, control falls through the chain to the final throw.
        if (obj instanceof IndexViewModel) {
            if (holder instanceof PlaceholderHolder) {
                return;
            }
        }
        
        if (obj instanceof TransactionViewModel) {
            if (holder instanceof RichTextHolder) {
                RichTextHolder richTextHolder = (RichTextHolder) holder;
                TransactionViewModel viewModel = (TransactionViewModel) obj;
                
                // The footer shows the transaction title, while titleText and valueText receive
                // the starter and substitute texts built below.
                InfoRowBinding binding = richTextHolder.binding;
                TextView footerText = binding.footerText;
                footerText.setText(viewModel.getTitle());
                
                StarterViewModel starter = viewModel.getStarter();
                // Span indexes from the view model are start and end character offsets into this
                // text, with the end exclusive. A range outside the text makes setSpan throw
                // IndexOutOfBoundsException.
                SpannableStringBuilder text = new SpannableStringBuilder(starter.getLineupText());
                
                Pair<Integer, Integer> boldIndexes = starter.getBoldIndexes();
                // Bold uses EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays plain. The
                // colour and icon spans below use INCLUSIVE_EXCLUSIVE, so they extend over text
                // inserted at their start.
                text.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        boldIndexes.getFirst(),
                        boldIndexes.getSecond(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                
                Resources resources = richTextHolder.itemView.getResources();
                // The captain icon is drawn at half its intrinsic size, so 48 by 40 pixels becomes
                // 24 by 20. ImageSpan alignment 1 is DynamicDrawableSpan.ALIGN_BASELINE. If the
                // drawable cannot be resolved, no icon span is set and the characters in that
                // range stay visible as text.
                Drawable drawable = ResourcesCompat.getDrawable(resources, starter.getCaptainResId(), null);
                if (drawable != null) {
                    int width = drawable.getIntrinsicWidth();
                    drawable.setBounds(0, 0, width / 2, drawable.getIntrinsicHeight() / 2);
                    ImageSpan imageSpan = new ImageSpan(drawable, 1);
                    Pair<Integer, Integer> captainIndexes = starter.getCaptainImageIndex();
                    text.setSpan(
                            imageSpan,
                            captainIndexes.getFirst(),
                            captainIndexes.getSecond(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                }
                
                Pair<Integer, Integer> orangeIndexes = starter.getOrangeTextColorIndexes();
                // The orange range is optional, and a null pair skips it. Its colour is resolved
                // from the item view's context on each bind.
                if (orangeIndexes != null) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                            ContextColors.getColor(richTextHolder.itemView.getContext(), starter.getOrangeTextColorResId())
                    );
                    text.setSpan(
                            colorSpan,
                            orangeIndexes.getFirst(),
                            orangeIndexes.getSecond(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                }
                
                // One colour span is set per green range, and an empty list adds none.
                for (Pair<Integer, Integer> greenIndex : starter.getGreenTextColorIndexes()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                            ContextColors.getColor(richTextHolder.itemView.getContext(), starter.getGreenTextColorResId())
                    );
                    text.setSpan(
                            colorSpan,
                            greenIndex.getFirst(),
                            greenIndex.getSecond(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                }
                
                // Up-arrow icons are scaled by dividing each intrinsic dimension by 1.5 and
                // truncating, so 25 by 25 becomes 16 by 16. An unresolved drawable skips only that
                // range.
                for (Pair<Integer, Integer> arrowUpIndex : starter.getArrowsUpIndexes()) {
                    Resources res = richTextHolder.itemView.getResources();
                    Drawable arrowDrawable = ResourcesCompat.getDrawable(res, starter.getArrowUpResId(), null);
                    if (arrowDrawable != null) {
                        int width = (int) (arrowDrawable.getIntrinsicWidth() / 1.5);
                        int height = (int) (arrowDrawable.getIntrinsicHeight() / 1.5);
                        arrowDrawable.setBounds(0, 0, width, height);
                        ImageSpan imageSpan = new ImageSpan(arrowDrawable, 1);
                        text.setSpan(
                                imageSpan,
                                arrowUpIndex.getFirst(),
                                arrowUpIndex.getSecond(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        );
                    }
                }
                
                TextView titleText = binding.titleText;
                titleText.setText(text);
                // The accessibility text comes from the view model and is set apart from the
                // spanned display text.
                titleText.setContentDescription(starter.getContentDescription());
                
                SubstitutesViewModel substitutes = viewModel.getSubstitutes();
                // Stays null when there are no substitutes, which clears valueText below.
                SpannableStringBuilder substitutesText = null;
                
                if (substitutes != null) {
                    SpannableStringBuilder subText = new SpannableStringBuilder(substitutes.getLineupText());
                    Pair<Integer, Integer> subBoldIndexes = substitutes.getBoldIndexes();
                    subText.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            subBoldIndexes.getFirst(),
                            subBoldIndexes.getSecond(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    
                    // Substitute ranges use the red colour and down arrows, sized the same way as
                    // the starter's up arrows.
                    for (Pair<Integer, Integer> redIndex : substitutes.getRedTextColorIndexes()) {
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                                ContextColors.getColor(richTextHolder.itemView.getContext(), substitutes.getRedTextColorResId())
                        );
                        subText.setSpan(
                                colorSpan,
                                redIndex.getFirst(),
                                redIndex.getSecond(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        );
                    }
                    
                    for (Pair<Integer, Integer> arrowDownIndex : substitutes.getArrowsDownIndexes()) {
                        Resources res = richTextHolder.itemView.getResources();
                        Drawable arrowDrawable = ResourcesCompat.getDrawable(res, substitutes.getArrowDownResId(), null);
                        if (arrowDrawable != null) {
                            int width = (int) (arrowDrawable.getIntrinsicWidth() / 1.5);
                            int height = (int) (arrowDrawable.getIntrinsicHeight() / 1.5);
                            arrowDrawable.setBounds(0, 0, width, height);
                            ImageSpan imageSpan = new ImageSpan(arrowDrawable, 1);
                            subText.setSpan(
                                    imageSpan,
                                    arrowDownIndex.getFirst(),
                                    arrowDownIndex.getSecond(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            );
                        }
                    }
                    substitutesText = subText;
                }
                
                TextView valueText = binding.valueText;
                valueText.setText(substitutesText);
                // Text, visibility and content description are set on every bind in both cases,
                // because holders are recycled. A reused row would otherwise keep an earlier
                // transaction's substitute text or visibility.
                valueText.setVisibility(substitutes == null ? View.GONE : View.VISIBLE);
                // A missing substitutes object or a null description both yield an empty
                // description.
                valueText.setContentDescription(
                        substitutes != null && substitutes.getContentDescription() != null
                                ? substitutes.getContentDescription() : ""
                );
            } else {
                throw sneakyThrow(new Exception("tipo não mapeado"));
            }
        } else if (obj instanceof EmptyStateViewModel) {
            if (holder instanceof SingleTextHolder) {
                SingleTextHolder singleTextHolder = (SingleTextHolder) holder;
                EmptyStateViewModel emptyState = (EmptyStateViewModel) obj;
                // The message goes into titleText, which for these rows is the whole root
                // TextView.
                singleTextHolder.binding.titleText.setText(emptyState.message);
            } else {
                throw sneakyThrow(new Exception("tipo não mapeado"));
            }
        } else {
            // Reached for unknown item classes and for an IndexViewModel bound to a holder other
            // than PlaceholderHolder.
            throw sneakyThrow(new Exception("tipo não mapeado"));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each branch inflates the layout for one type from getItemViewType. The casts assume the
        // index and info-row layouts have a LinearLayout root and the header layout a TextView
        // root, and they throw ClassCastException otherwise.
        if (viewType == 0) {
            View view = ViewInflater.inflate2(
                    parent,
                    R.layout.view_lineup_change_index_item,
                    parent,
                    false
            );
            // A null inflation result is reported as a NullPointerException naming the root view.
            if (view == null) throw new NullPointerException("rootView");
            return new PlaceholderHolder((LinearLayout) view);
        } else if (viewType == 1) {
            View view = ViewInflater.inflate2(
                    parent,
                    R.layout.view_info_row_panel_item,
                    parent,
                    false
            );
            // id always holds the child being looked up, so on a failed lookup the error below
            // names the first missing view. For example, a layout without valueText reports
            // valueText's resource name.
            int id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.valueText;
                TextView valueText = ViewBindings.findChildViewById(view, id);
                if (valueText != null) {
                    id = R.id.footerText;
                    TextView footerText = ViewBindings.findChildViewById(view, id);
                    if (footerText != null) {
                        InfoRowBinding binding = new InfoRowBinding(
                                (LinearLayout) view,
                                titleText,
                                valueText,
                                footerText
                        );
                        return new RichTextHolder(binding);
                    }
                }
            }
            // Reached only when one of the three child views is absent from the inflated row.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
            );
        } else if (viewType == 2) {
            View view = ViewInflater.inflate2(
                    parent,
                    R.layout.view_header_panel_item,
                    parent,
                    false
            );
            if (view == null) throw new NullPointerException("rootView");
            // The root is the only TextView, so it fills both TwoTextBinding slots.
            TextView textView = (TextView) view;
            return new SingleTextHolder(
                    new TwoTextBinding(textView, textView)
            );
        } else {
            // Unknown view types fail here, so these numbers must match getItemViewType.
            throw sneakyThrow(new Exception("tipo não mapeado"));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so it performs no check at runtime and the
        // original throwable propagates. Callers infer T as RuntimeException and so need no throws
        // clause. The RuntimeException return type lets them write throw sneakyThrow(...), which
        // marks the branch as ending.
        throw (T) thrown;
    }
}
