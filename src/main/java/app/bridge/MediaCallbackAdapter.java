/*
 * One stateless object serves as three library callbacks: a FeatureManager completion callback, a
 * Bundleable creator and an ExtractorsFactory. Each method passes its arguments on to a static
 * method and returns that result unchanged, so this class adds no logic of its own.
 */
package app.bridge;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

import java.util.Map;

/**
 * Forwards several library callback interfaces to their static implementations.
 */
public final class MediaCallbackAdapter implements FeatureManager.Callback, Bundleable.Creator, ExtractorsFactory {

    @Override
    public void onCompleted(boolean enabled) {
        InstrumentManager.a(enabled);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return PlaybackParameters.a(bundle);
    }

    @Override
    public Extractor[] createExtractors() {
        return FragmentedMp4Extractor.a();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Unlike the no-argument overload, this one hands the factory object itself to b_2.a,
        // together with the URI and the response headers.
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, responseHeaders);
    }
}
