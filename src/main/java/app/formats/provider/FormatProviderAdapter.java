/*
 * Implements FormatProvider by delegating get to the wrapped FormatSource, returning
 * getFormatList's result directly without copying or filtering it.
 */
package app.formats.provider;

import app.format.CustomFormat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FormatProviderAdapter implements FormatProvider {
   @NotNull
   public final FormatSource source;

   @Override
   @NotNull
   public final List<CustomFormat> get() {
      // Each call asks the source again, so callers see whatever list it holds at that moment.
      return this.source.getFormatList();
   }

   public FormatProviderAdapter(@NotNull FormatSource source) {
      super();
      this.source = source;
   }
}
