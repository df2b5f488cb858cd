/*
 * Builds the content of the price and club filter screen and hands it to a view held through a
 * WeakReference. showFilteredItems first makes one section header for each non-null filter, marked
 * active when that filter differs from its default. It then fills a map keyed 0 for the price
 * slider item and 1 for the club rows, and passes both to showItems in a single call. Each match
 * becomes a row with a date, venue and time title and two club selection items built by
 * toSelectionItem.
 */
package market.filter;

import app.athlete.filter.AthleteFilter;
import app.items2.ClubViewModel;
import app.items2.ItemClubTypeViewModel;
import app.items2.ItemMatchViewModel;
import app.items2.ItemPriceFilterViewModel;
import app.items2.ItemSectionViewModel;
import app.items2.R;

import com.selvoro.cartolafc.market.filter.priceandclubfilter.PriceAndClubFilterActivity;
import com.selvoro.cartolafc.matches.matches.repository.Club;
import com.selvoro.cartolafc.matches.matches.repository.Match;
import com.selvoro.core.DateUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PriceAndClubFilterPresenter
      implements com.selvoro.cartolafc.market.filter.priceandclubfilter.controller.PriceAndClubFilterView {
   /**
    * Passed unchanged into the price filter item.
    */
   public final boolean isFiltered;
   public final Float priceLimit;
   /**
    * The weak reference does not keep the activity from being garbage collected. Once it is
    * collected, get returns null and showFilteredItems does nothing.
    */
   @NotNull
   public final WeakReference<PriceAndClubFilterView> viewRef;

   @Override
   public final void showFilteredItems(AthleteFilter.PriceFilter priceFilter, AthleteFilter.ClubFilter clubFilter, List<Match> matches) {
      PriceAndClubFilterView view = this.viewRef.get();
      if (view != null) {
         ArrayList items = new ArrayList<>();
         if (priceFilter != null) {
            // The price range is 0 to 25, the same bounds given to the price item below. The
            // filter counts as active if either end has moved in: min 0 with max 25 is inactive,
            // and max 20 makes it active.
            boolean isPriceFilterActive = priceFilter.getSelectedMin() > 0.0F || priceFilter.getSelectedMax() < 25.0F;
            items.add(new ItemSectionViewModel(R.string.activity_filter_list_price_title, isPriceFilterActive));
         }

         if (clubFilter != null) {
            // The club filter is active as soon as any club id is selected.
            boolean isClubFilterActive = !((Collection) clubFilter.getClubdIds()).isEmpty();
            items.add(new ItemSectionViewModel(R.string.activity_filter_list_clubs_title, isClubFilterActive));
         }

         // LinkedHashMap keeps insertion order, so the price section (key 0) comes before the
         // clubs section (key 1) whenever both exist.
         LinkedHashMap sections = new LinkedHashMap<>();
         if (priceFilter != null) {
            Integer type = 0;
            ItemPriceFilterViewModel priceItem = new ItemPriceFilterViewModel(0, 25, priceFilter.getSelectedMin(), priceFilter.getSelectedMax(), this.isFiltered, priceFilter.getPriceThresholdChecked(), this.priceLimit);
            sections.put(type, CollectionsKt.mutableListOf(new Object[]{priceItem}));
         }

         if (clubFilter != null) {
            Integer type = 1;
            ArrayList matchItems = new ArrayList<>();
            if (matches != null) {
               for (Match match : matches) {
                  String date = match.getDate();
                  // The match date is parsed twice from the "yyyy-MM-dd HH:mm:ss" pattern: once
                  // into a weekday and date, and at the next step into a bare "HH:mm" time.
                  String formattedDate = DateUtils.reformatDate(date, "yyyy-MM-dd HH:mm:ss", "EEE dd/MM/yyyy");
                  Locale locale = Locale.getDefault();
                  Object[] parts = new Object[]{formattedDate, match.getLocal().toUpperCase(locale), DateUtils.reformatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm")};
                  // The title joins date, upper-cased venue and time with bullets. It then
                  // upper-cases the whole string and removes every period, such as those in
                  // abbreviated weekday names.
                  String title = String.format("%s • %s • %s", Arrays.copyOf(parts, 3)).toUpperCase().replace(".", "");
                  ClubViewModel houseClub = toSelectionItem(match.getHouseClub(), clubFilter);
                  ClubViewModel visitingClub = toSelectionItem(match.getVisitingClub(), clubFilter);
                  matchItems.add(new ItemMatchViewModel(title, houseClub, visitingClub));
               }
            }

            // The club type header goes in at index 0 after the rows are added, so it always comes
            // first. When matches is null, it is the only item in the section.
            matchItems.add(0, new ItemClubTypeViewModel());
            sections.put(type, matchItems);
         }

         view.showItems(items, sections);
      }

   }

   /**
    * The position gets an ordinal suffix, so 3 becomes "3º". The 60-size crest URL is used. The
    * club is marked selected when its id is in the filter's club ids.
    */
   public static ClubViewModel toSelectionItem(Club club, AthleteFilter.ClubFilter clubFilter) {
      int clubId = club.getId();
      String position = club.getPosition() + "º";
      String crest = club.getCrest().getSize60();
      boolean isSelected = clubFilter.getClubdIds().contains(club.getId());
      String name = club.getName();
      return new ClubViewModel(clubId, position, crest, name, isSelected, R.drawable.sem_logo);
   }

   /**
    * The activity itself is the view, and only a weak reference to it is kept.
    */
   public PriceAndClubFilterPresenter(@NotNull PriceAndClubFilterActivity view, boolean isFiltered, Float priceLimit) {
      this.isFiltered = isFiltered;
      this.priceLimit = priceLimit;
      this.viewRef = new WeakReference<>(view);
   }
}
