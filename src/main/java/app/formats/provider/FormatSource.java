/*
 * Declares a source that gives the whole CustomFormat list or one format looked up by index.
 */
package app.formats.provider;

import app.format.CustomFormat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Source of [CustomFormat]s.
 **/
public interface FormatSource {
   @NotNull
   List<CustomFormat> getFormatList();

   /**
    * How an out-of-range index is handled is left to each implementation.
    */
   @NotNull
   CustomFormat getFormat(int index);
}
