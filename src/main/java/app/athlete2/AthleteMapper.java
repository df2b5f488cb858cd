/*
 * Converts API athlete models into domain Athlete objects in one pass, keeping input order. For
 * each model it looks up club, position and status by turning the model's numeric id into a
 * decimal string and reading it from one of three caller-supplied maps. It builds the scout counts
 * through ScoutMapper. Missing text becomes an empty string and missing numbers become 0, and a
 * null map makes every lookup from it miss.
 */
package app.athlete2;

import com.selvoro.cartolafc.api.athlete.model.AthleteModel;
import com.selvoro.cartolafc.api.athlete.model.StatusModel;
import com.selvoro.cartolafc.api.clubs.model.ClubModel;
import com.selvoro.cartolafc.api.positions.model.PositionModel;
import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.athlete.Scout;
import com.selvoro.cartolafc.dalsario.Status;
import com.selvoro.cartolafc.clubs.Club;
import com.selvoro.cartolafc.position.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.club.ClubMapper;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Maps API athlete models to athletes, resolving club, position and status from the given maps.
 */
public final class AthleteMapper {
    /**
     * The raw parameter types mean each element must be an AthleteModel and each map value the
     * matching model type, or the casts throw ClassCastException.
     */
    @NotNull
    public static List<Athlete> toAthletes(
            List list,
            HashMap clubsMap,
            HashMap positionsMap,
            HashMap statusMap) {

        List result;
        if (list != null) {
            // Pre-sizes the result to the list's size; collectionSizeOrDefault falls back to 10
            // only for an Iterable that is not a Collection.
            ArrayList athletes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) list, 10));
            result = athletes;
            for (AthleteModel model : (Iterable<AthleteModel>) list) {
                int id = model.getId();
                String name = model.getName();
                String slug = model.getSlug();
                String nickname = model.getNickName();
                String shortName = model.getShortName();
                // A null short name or photo URL becomes an empty string, so the replace call
                // below never runs on null.
                if (shortName == null) {
                    shortName = "";
                }

                String photoUrl = model.getPhotoUrl();
                if (photoUrl == null) {
                    photoUrl = "";
                }

                String pattern = "FORMATO";
                String replacement = "220x220";
                // Replaces every occurrence of the literal FORMATO, so a URL ending in
                // /FORMATO.png becomes /220x220.png; a URL without the token is kept as is.
                String photoUrlNormalized = photoUrl.replace(pattern, replacement);
                int roundId = model.getRoundId();

                ClubModel clubModel;
                Club club;
                if (clubsMap != null) {
                    // Keys are the club id as a string, so club id 262 looks up the key 262 as
                    // text; a map keyed by Integer would never match.
                    clubModel = (ClubModel) clubsMap.get(String.valueOf(model.getClubId()));
                } else {
                    clubModel = null;
                }

                // The looked-up model goes to ClubMapper without a null check, even when the map
                // or key is missing.
                club = ClubMapper.toClub(clubModel);

                PositionModel positionModel;
                Position position;
                int positionId;
                String positionName;
                String abbrev;
                if (positionsMap != null) {
                    positionModel = (PositionModel) positionsMap.get(String.valueOf(model.getPositionId()));
                } else {
                    positionModel = null;
                }

                // A missing position, or one with a null id, name or abbreviation, falls back
                // field by field, so an unknown position id yields Position(0, "", "").
                if (positionModel != null) {
                    Integer positionIdValue = positionModel.getId();
                    if (positionIdValue != null) {
                        positionId = positionIdValue.intValue();
                    } else {
                        positionId = 0;
                    }
                } else {
                    positionId = 0;
                }

                if (positionModel != null) {
                    positionName = positionModel.getName();
                    if (positionName == null) {
                        positionName = "";
                    }
                } else {
                    positionName = "";
                }

                if (positionModel != null) {
                    abbrev = positionModel.getAbbreviation();
                    if (abbrev == null) {
                        abbrev = "";
                    }
                } else {
                    abbrev = "";
                }

                position = new Position(positionId, positionName, abbrev);
                Scout scout = ScoutMapper.toScout(model.getScout());

                StatusModel statusModel;
                Status status;
                int statusId;
                String statusName;
                if (statusMap != null) {
                    statusModel = (StatusModel) statusMap.get(String.valueOf(model.getStatusId()));
                } else {
                    statusModel = null;
                }

                // Status uses the same lookup and fallback as position, giving Status(0, "") when
                // the status id is not a key.
                if (statusModel != null) {
                    Integer statusIdValue = statusModel.getId();
                    if (statusIdValue != null) {
                        statusId = statusIdValue.intValue();
                    } else {
                        statusId = 0;
                    }
                } else {
                    statusId = 0;
                }

                if (statusModel != null) {
                    statusName = statusModel.getName();
                    if (statusName == null) {
                        statusName = "";
                    }
                } else {
                    statusName = "";
                }

                status = new Status(statusId, statusName);
                // Score stays a nullable Float and is passed through unchanged, while price and
                // price variation become 0.0 when null.
                Float score = model.getScore();
                Double priceNormal = model.getPrice();
                double price;
                if (priceNormal != null) {
                    price = priceNormal.doubleValue();
                } else {
                    price = 0.0D;
                }

                priceNormal = model.getPriceVariation();
                double priceVariation;
                if (priceNormal != null) {
                    priceVariation = priceNormal.doubleValue();
                } else {
                    priceVariation = 0.0D;
                }

                double average = model.getAverage();
                int games = model.getGamesPlayed();
                // Argument order must match the Athlete constructor, since neighbouring ints and
                // doubles share a type and would be swapped without any error.
                Athlete athlete = new Athlete(id, name, slug, nickname, shortName, photoUrlNormalized, roundId, club, position, status, score, price, priceVariation, average, games, scout);
                athletes.add(athlete);
            }
        } else {
            // A null input list yields Kotlin's read-only empty list rather than a new ArrayList,
            // so callers must not add to it.
            result = CollectionsKt.emptyList();
        }

        return result;
    }
}
