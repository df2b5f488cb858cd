/*
 * Contract for supplying the current list of CustomFormat; the nested Placeholder class declares
 * no members.
 */
package app.formats.provider;

import app.format.CustomFormat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Provider for [CustomFormat] list.
 **/
public interface FormatProvider {
   @NotNull
   List<CustomFormat> get();

   public static final class Placeholder {
   }
}
