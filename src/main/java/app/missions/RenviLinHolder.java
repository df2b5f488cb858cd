/*
 * Turns the loaded missions, the user's progress per mission and challenge, and the regulation
 * into one list item per mission. It also builds a Portuguese "last updated" label. Both results
 * are published through LiveData on each call, and null replaces any earlier value when there is
 * nothing to show. Each item is built from its mission's first challenge only, and the label comes
 * from the first progress entry of the first mission.
 */
package app.missions;

import androidx.lifecycle.MutableLiveData;

import app.mission.Challenge;
import app.mission.Mission;
import app.progress.Progress;
import app.regulation.Regulation;

import com.selvoro.cartolafc.extensions.CalendarExtensions;
import com.selvoro.cartolafc.gamification.missions.controller.MissionsDataCallback;
import com.selvoro.cartolafc.gamification.missions.missons.view.MissionItemViewModel;
import com.selvoro.core.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class RenviLinHolder implements MissionsDataCallback {
   /**
    * One item per mission in the missions map's iteration order; null when there are no missions.
    */
   @NotNull
   public final MutableLiveData<List<MissionItemViewModel>> missionsData = new MutableLiveData<>();
   /**
    * Either "Hoje, às" with a time, or a day/month and time; null when no usable date exists.
    */
   @NotNull
   public final MutableLiveData<String> updatedLabel = new MutableLiveData<>();

   @Override
   public final void onMissionsLoaded(@NotNull Map<Integer, Mission> missions,
                              @NotNull Map<Integer,
                                      ? extends Map<Integer, Progress>> userProgress,
                              @NotNull Regulation regulation) {
      MutableLiveData<List<MissionItemViewModel>> missionItems = this.missionsData;
      Collection<Mission> missionValues = missions.values();
      boolean empty = missionValues.isEmpty();
      String timeLabel = null;
      // An empty mission map publishes null rather than an empty list.
      if (empty) {
         missionValues = null;
      }

      ArrayList<MissionItemViewModel> collectionItems;
      if (missionValues != null) {
         Iterable<Mission> iterable = missionValues;
         int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
         collectionItems = new ArrayList<>(size);
         for (Mission mission : iterable) {
            Map<Integer, Progress> missionIdProgress = userProgress.get(mission.getId());
            String acceptedDate = regulation.getAcceptedDate();
            int progress = 0;
            // Acceptance depends only on the regulation, so every item gets the same last flag,
            // the negation of this value.
            boolean accepted = acceptedDate != null;
            // Only the first challenge in the mission's challenge map is shown; a mission without
            // challenges yields an empty title and description and a goal of 0.
            Challenge challenge = (Challenge) CollectionsKt.firstOrNull((Iterable) mission.getChallenges().values());
            String title;
            String missionName;
            if (challenge == null || (title = challenge.getName()) == null || (missionName = title.toUpperCase(Locale.ROOT)) == null) {
               missionName = "";
            }

            String description;
            if (challenge == null || (description = challenge.getDescription()) == null) {
               description = "";
            }

            int goal = challenge != null ? challenge.getGoal() : 0;
            if (missionIdProgress != null) {
               // Progress is looked up by challenge id inside this mission's entry, and stays 0
               // when the mission, challenge or entry is missing.
               Progress challengeProgress = missionIdProgress.get(challenge != null ? Integer.valueOf(challenge.getId()) : null);
               if (challengeProgress != null) {
                  progress = challengeProgress.getProgress();
               }
            }

            collectionItems.add(new MissionItemViewModel(missionName, goal, progress, description, !accepted));
         }
      } else {
         collectionItems = null;
      }

      missionItems.setValue(collectionItems);
      MutableLiveData<String> updatedLabel = this.updatedLabel;
      Mission firstMission = (Mission) CollectionsKt.firstOrNull((Iterable) missions.values());
      // Label built from the last update date of the first mission's progress
      if (firstMission != null) {
         Map<Integer, Progress> missionProgressMap = userProgress.get(firstMission.getId());
         if (missionProgressMap != null) {
            Collection<Progress> progressValues = missionProgressMap.values();
            if (progressValues != null) {
               Progress first = (Progress) CollectionsKt.firstOrNull((Iterable) progressValues);
               if (first != null) {
                  String lastUpdateDate = first.getLastUpdateDate();
                  if (lastUpdateDate != null) {
                     Calendar today = Calendar.getInstance();
                     Calendar progressDate = Calendar.getInstance();
                     // If parsing gives null, progressDate keeps the current time from
                     // getInstance, and the same-day branch is taken.
                     Date parsedDate = DateUtils.parseDateTime(lastUpdateDate);
                     if (parsedDate != null) {
                        progressDate.setTime(parsedDate);
                     }

                     if (CalendarExtensions.isSameDay(progressDate, today)) {
                        // Same-day updates show only the hour and minute after "Hoje, às"; the
                        // input must match yyyy-MM-dd HH:mm:ss.
                        timeLabel = "Hoje, às " + DateUtils.reformatDate(lastUpdateDate, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                     } else {
                        String timeLabelDate = DateUtils.reformatDate(lastUpdateDate, "yyyy-MM-dd HH:mm:ss", "dd/MM 'às' HH:mm");
                        // An empty reformatted string leaves the label null.
                        if (timeLabelDate.length() != 0) {
                           timeLabel = timeLabelDate;
                        }
                     }
                  }
               }
            }
         }
      }

      // Published even when null, which clears a label left from an earlier call.
      updatedLabel.setValue(timeLabel);
   }
}
