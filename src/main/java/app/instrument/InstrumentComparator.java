/*
 * Comparator for InstrumentData that casts both arguments and delegates ordering to
 * CrashHandler.Companion.b; other element types throw ClassCastException.
 */
package app.instrument;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.Comparator;

public final class InstrumentComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return CrashHandler.Companion.b((InstrumentData) obj, (InstrumentData) obj2);
    }
}
