/*
 * Turns a LayoutPayload into a LayoutDisplay. It first checks the payload's version and
 * presentation type, then pairs the payload with an l_2 for a ResponsiveLayoutModel or an a_2 for
 * a BannerLayoutModel, and raises DisplayException for anything else.
 */
package app.airship.layout;

import com.facebook.appevents.l_2;
import com.urbanairship.android.layout.display.DisplayException;
import com.urbanairship.iam.layout.AirshipLayoutDisplayAdapter;

import layout.BannerLayoutModel;
import layout.LayoutDisplay;
import layout.PresentationModel;
import layout.ResponsiveLayoutModel;
import layout.info.LayoutPayload;

public final class PayloadDisplayFactory implements AirshipLayoutDisplayAdapter.c_2 {

    public LayoutDisplay a(LayoutPayload layoutPayload) throws DisplayException {
        if (!isValidPayload(layoutPayload)) {
            // The message shows only the presentation, even when the version is what failed.
            throw new DisplayException("Payload is not valid: " + layoutPayload.presentation);
        }

        LayoutDisplay display;
        PresentationModel presentation = layoutPayload.presentation;
        if (presentation instanceof ResponsiveLayoutModel) {
            display = new LayoutDisplay(layoutPayload, new l_2());
        } else if (presentation instanceof BannerLayoutModel) {
            display = new LayoutDisplay(layoutPayload, new com.google.android.exoplayer2.audio.a_2());
        } else {
            // Validation already admits only these two types, so this branch is reached only if
            // the check and this chain stop matching.
            throw new DisplayException("Presentation not supported: " + presentation);
        }
        return display;
    }

    private boolean isValidPayload(LayoutPayload payload) {
        int version = payload.version;
        PresentationModel presentation = payload.presentation;
        // Accepts versions 1 and 2 only, so version 0 or 3 fails even with a supported
        // presentation.
        return (version >= 1 && version <= 2)
            && (presentation instanceof ResponsiveLayoutModel
            || presentation instanceof BannerLayoutModel);
    }
}
