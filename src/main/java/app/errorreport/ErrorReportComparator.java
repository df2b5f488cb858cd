/*
 * Orders ErrorReportData objects for a Comparator caller by casting both arguments and returning
 * ErrorReportHandler.c's result unchanged.
 */
package app.errorreport;

import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.Comparator;

public final class ErrorReportComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // Either cast throws ClassCastException if its argument is not an ErrorReportData.
        return ErrorReportHandler.c((ErrorReportData)o1, (ErrorReportData)o2);
    }
}
