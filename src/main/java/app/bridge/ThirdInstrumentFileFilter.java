/*
 * Accepts a file exactly when InstrumentUtility.c returns true for its directory and name, and
 * keeps no state between calls.
 */
package app.bridge;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

/** File name filter delegating to {@link InstrumentUtility}. */
public final class ThirdInstrumentFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return InstrumentUtility.c(dir, name);
    }
}
