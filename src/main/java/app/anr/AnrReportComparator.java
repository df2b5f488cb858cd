/*
 * Orders InstrumentData reports by handing each pair to ANRHandler.a. Both arguments are cast, so
 * comparing any other type throws ClassCastException.
 */
package app.anr;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;

import java.util.Comparator;

public final class AnrReportComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ANRHandler.a((InstrumentData) first, (InstrumentData) second);
    }
}
