/*
 * Click listener that runs one of four actions, chosen by an integer mode fixed at construction.
 * Mode 0 opens SearchPeopleActivity from a PickPeopleFragment and passes along the team ids that
 * must not be picked. Mode 1 calls a Kotlin function with the clicked view. Mode 2 dismisses a
 * GenericErrorDialog, and any other value puts a VideoActivity into picture-in-picture mode.
 */
package com.selvoro.cartolafc.challenge.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.github.kittinunf.result.Result;
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView;
import com.selvoro.cartolafc.dialog.error.GenericErrorDialog;
import com.selvoro.cartolafc.videos.video.PictureInPictureHelper;
import com.selvoro.cartolafc.videos.video.PictureInPictureParamsFactory;
import com.selvoro.cartolafc.videos.video.VideoActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.team.HeadToHeadEntity;
import app.team.TeamInfoEntity;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Also fixes the runtime type that target must have; a mismatched pair fails with
     * ClassCastException on click.
     */
    public final int switching_field;
    public final Object target;

    public MultiActionClickListener(Object target, int switching_field) {
        this.switching_field = switching_field;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int switching_field = this.switching_field;
        Object target = this.target;
        switch (switching_field) {
            case 0:
                {
                    PickPeopleFragment fragment = (PickPeopleFragment) target;
                    Intent intent = new Intent(fragment.getContext(), SearchPeopleActivity.class);
                    // Reads the current value of the view model's competition LiveData, which is
                    // null until a value has been set.
                    Result result = (Result) fragment.createViewModel().getCompetition().getValue();
                    ArrayList arrayList = null;
                    HeadToHeadEntity headToHead;
                    List disabledIds;
                    // Teams already in the head-to-head can't be picked again
                    if (result != null && (headToHead = (HeadToHeadEntity) result.component1()) != null) {
                        // Null partner or opponent lists count as empty, and the owner's team id
                        // is always appended. For example, partners [1, 2], opponents [3] and
                        // owner 9 give [1, 2, 3, 9].
                        List<Integer> partnersTeamIds = headToHead.getPartnersTeamIds();
                        // When the result is absent or holds no HeadToHeadEntity, disabledIds
                        // stays null and no ids are sent.
                        Collection partners = (Collection) (partnersTeamIds == null ? CollectionsKt.emptyList() : partnersTeamIds);
                        List<Integer> opponentsTeamIds = headToHead.getOpponentsTeamIds();
                        disabledIds = CollectionsKt.plus((Collection) CollectionsKt.plus(partners,
                                (Iterable) (opponentsTeamIds == null ? CollectionsKt.emptyList() : opponentsTeamIds)),
                                Integer.valueOf(headToHead.getOwnerTeamId()));
                    } else {
                        disabledIds = null;
                    }
                    // The current player's team id is added only if it is not already present. Ids
                    // repeated across partners, opponents and owner are kept as they are.
                    if (disabledIds != null) {
                        TeamInfoEntity player = fragment.getPlayer();
                        if (player != null) {
                            int teamId = player.getId();
                            if (!disabledIds.contains(teamId)) {
                                disabledIds = CollectionsKt.plus((Collection) disabledIds, Integer.valueOf(teamId));
                            }
                        }
                    } else {
                        disabledIds = null;
                    }
                    // The extra carries the list only when it is an ArrayList instance. Otherwise
                    // null is put under PEOPLE_DISABLED.
                    intent.putExtra("PEOPLE_DISABLED", disabledIds instanceof ArrayList ? (ArrayList) disabledIds : arrayList);
                    // The search result comes back to this fragment under request code 131.
                    fragment.startActivityForResult(intent, 131);
                    return;
                }
            case 1:
                {
                    Function1 function = (Function1) target;
                    // The function's return value is ignored.
                    function.invoke(view);
                    return;
                }
            case 2:
                {
                    Dialog dialog = (GenericErrorDialog) target;
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    VideoActivity activity = (VideoActivity) target;
                    // The parameters come from a fresh builder, with no options set in this
                    // method.
                    PictureInPictureHelper.enterPictureInPicture(activity,
                            PictureInPictureParamsFactory.createBuilder().build());
                    return;
                }
        }
    }
}
