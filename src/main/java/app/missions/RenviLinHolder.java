package app.missions;

import androidx.constraintlayout.motion.widget.e_2;
import androidx.lifecycle.E_2;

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

/**
 * Publishes one item per mission plus an "updated at" label. Either value is published as null
 * when there is nothing to show.
 */
public final class RenviLinHolder implements MissionsDataCallback {
   @NotNull
   public final E_2<List<MissionItemViewModel>> missionsData = new E_2<>();
   @NotNull
   public final E_2<String> updatedLabel = new E_2<>();

   @Override
   public final void updateMissions(@NotNull Map<Integer, Mission> missions,
                              @NotNull Map<Integer,
                                      ? extends Map<Integer, Progress>> userProgress,
                              @NotNull Regulation regulation) {
      E_2<List<MissionItemViewModel>> missionItems = this.missionsData;
      Collection<Mission> missionValues = missions.values();
      boolean empty = missionValues.isEmpty();
      String timeLabel = null;
      // With no missions, null is published instead of an empty list.
      if (empty) {
         missionValues = null;
      }

      ArrayList<MissionItemViewModel> collectionItems;
      if (missionValues != null) {
         Iterable<Mission> iterable = missionValues;
         int size = CollectionsKt.h(iterable);
         collectionItems = new ArrayList<>(size);
         for (Mission mission : iterable) {
            Map<Integer, Progress> missionIdProgress = userProgress.get(mission.id);
            String acceptedDate = regulation.acceptedDate;
            int progress = 0;
            boolean accepted = acceptedDate != null;
            // Only the first challenge of each mission is used. A mission with no challenge shows
            // an empty name and description, goal 0 and progress 0.
            Challenge challenge = (Challenge) CollectionsKt.firstOrNull((Iterable) mission.challenges.values());
            String title;
            String missionName;
            // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
            if (challenge == null || (title = challenge.title) == null || (missionName = title.toUpperCase(Locale.ROOT)) == null) {
               missionName = "";
            }

            String description;
            if (challenge == null || (description = challenge.description) == null) {
               description = "";
            }

            int goal = challenge != null ? challenge.goal : 0;
            if (missionIdProgress != null) {
               // Progress is looked up by mission id, then by challenge id. A missing entry at
               // either level leaves progress at 0.
               Progress challengeProgress = missionIdProgress.get(challenge != null ? Integer.valueOf(challenge.id) : null);
               if (challengeProgress != null) {
                  progress = challengeProgress.progress;
               }
            }

            // The last flag is the same for every mission. It is true only when the regulation has
            // no accepted date.
            collectionItems.add(new MissionItemViewModel(missionName, goal, progress, description, !accepted));
         }
      } else {
         collectionItems = null;
      }

      missionItems.i(collectionItems);
      E_2<String> updatedLabel = this.updatedLabel;
      // The label uses only the first mission in the map's iteration order and its first progress
      // entry.
      Mission firstMission = (Mission) CollectionsKt.firstOrNull((Iterable) missions.values());
      // Label built from the last update date of the first mission's progress
      if (firstMission != null) {
         Map<Integer, Progress> missionProgressMap = userProgress.get(firstMission.id);
         if (missionProgressMap != null) {
            Collection<Progress> progressValues = missionProgressMap.values();
            if (progressValues != null) {
               Progress first = (Progress) CollectionsKt.firstOrNull((Iterable) progressValues);
               if (first != null) {
                  String lastUpdateDate = first.lastUpdateDate;
                  if (lastUpdateDate != null) {
                     Calendar today = Calendar.getInstance();
                     Calendar progressDate = Calendar.getInstance();
                     Date parsedDate = DateUtils.parseDateTime(lastUpdateDate);
                     // If parsing fails, progressDate keeps the current time, so the same-day
                     // branch is taken.
                     if (parsedDate != null) {
                        progressDate.setTime(parsedDate);
                     }

                     // The input is expected as "yyyy-MM-dd HH:mm:ss". A time of 14:30:00 today
                     // gives "Hoje, às 14:30". On another day it gives day/month "às" 14:30.
                     if (CalendarExtensions.isSameDay(progressDate, today)) {
                        timeLabel = e_2.b("Hoje, às ", DateUtils.reformatDate(lastUpdateDate, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                     } else {
                        String timeLabelDate = DateUtils.reformatDate(lastUpdateDate, "yyyy-MM-dd HH:mm:ss", "dd/MM 'às' HH:mm");
                        // An empty reformat result leaves the label null.
                        if (timeLabelDate.length() != 0) {
                           timeLabel = timeLabelDate;
                        }
                     }
                  }
               }
            }
         }
      }

      updatedLabel.i(timeLabel);
   }
}
