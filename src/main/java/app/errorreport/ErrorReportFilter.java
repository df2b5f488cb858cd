/*
 * Filters file names for File.list or listFiles by handing the directory and name to
 * ErrorReportHandler.b unchanged.
 */
package app.errorreport;

import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.io.File;
import java.io.FilenameFilter;

public final class ErrorReportFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return ErrorReportHandler.b(dir, name);
    }
}
