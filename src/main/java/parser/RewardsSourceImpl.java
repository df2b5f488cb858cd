/*
 * RewardsSource built from a RewardsServiceAPI and an Auth, both required non-null and kept in
 * public final fields; get returns a newly constructed MissionDetail on each call.
 */
package parser;

import com.selvoro.cartolafc.api.auth.gamification.rewards.RewardsServiceAPI;
import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;

import missiondetail.MissionDetail;

import org.jetbrains.annotations.NotNull;

public final class RewardsSourceImpl implements RewardsSource {
    @NotNull
    public final RewardsServiceAPI api;
    @NotNull
    public final Auth auth;

    public RewardsSourceImpl(@NotNull RewardsServiceAPI api, @NotNull Auth auth) {
        this.api = api;
        this.auth = auth;
    }

    @Override
    public final MissionDetail get() throws IOException {
        return new MissionDetail();
    }

}
