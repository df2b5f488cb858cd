package app.obrelix;

import app.garnemex.ObreLixProvider;
import app.garnemex.RemoteObreLixProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs a pre-season provider with the view that shows its data.
 */
public final class ObreLixHolder {
    @NotNull
    public final ObreLixProvider state;
    @NotNull
    public final ObreLixView view;

    public static final class ViewRef {
        public ObreLixView view;
    }

    /**
     * Accepts only the remote provider, although the field keeps the broader ObreLixProvider
     * type.
     */
    public ObreLixHolder(@NotNull RemoteObreLixProvider state, @NotNull ObreLixView view) {
        this.state = state;
        this.view = view;
    }
}
