/*
 * Source of a MissionDetail per get call, which may throw IOException; Holder carries a mutable
 * Auth.
 */
package parser;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;

import missiondetail.MissionDetail;

public interface RewardsSource {

    public static final class Holder {
        public Auth auth;
    }

    public abstract MissionDetail get() throws IOException;
}
