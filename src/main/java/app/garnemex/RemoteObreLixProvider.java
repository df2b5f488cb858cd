/*
 * Reads the pre_season remote-config string on each get call and parses it into an ObreLix with
 * the shared Gson instance.
 */
package app.garnemex;

import br.com.ralratro.cartolafc.market.maintenance.obrelix.repository.ObreLix;
import br.com.ralratro.cartolafc.RemoteConfigImpl;

import com.selvoro.cartolafc.api.gson.GsonInstance;
import com.google.gson.JsonSyntaxException;

public final class RemoteObreLixProvider implements ObreLixProvider {
    public RemoteObreLixProvider() {
        // Reads the remote config singleton so that it is initialized.
        RemoteConfigImpl remoteConfig = RemoteConfigImpl.INSTANCE;
    }

    @Override
    public final ObreLix get() {
        String str = RemoteConfigImpl.INSTANCE.getRemoteConfig().getString("pre_season");
        // Starts as null and stays null when parsing throws JsonSyntaxException, because that
        // exception is caught and dropped, so callers must handle a null result.
        ObreLix season = null;
        try {
            season = GsonInstance.INSTANCE.getInstance().fromJson(str, ObreLix.class);
        } catch (JsonSyntaxException ignored) { }
        return season;
    }
}
