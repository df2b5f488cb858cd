/*
 * Converts JSON to Arrow's Option through a wrapped adapter and back. A null read result becomes
 * None through fromNullable, and an EOFException also yields None. Some is written by the wrapped
 * adapter.
 */
package app.json.either;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.EOFException;
import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Moshi adapter for Option; an exhausted input reads as None.
 **/
public final class OptionJsonAdapter<T> extends JsonAdapter {
   @NotNull
   public final JsonAdapter<T> adapter;

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      Option option;
      try {
         // fromNullable turns a null from the wrapped adapter, such as one read from JSON null,
         // into None.
         option = Option.Companion.fromNullable(this.adapter.fromJson(reader));
      } catch (EOFException e) {
         option = None.INSTANCE;
      }

      return option;
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      Option option = (Option) value;
      if (option != null) {
         Object written;
         // None and a null Option both end in writer.nullValue(); Some is written by the wrapped adapter.
         if (option instanceof None) {
            written = writer.nullValue();
         } else {
            if (!(option instanceof Some)) {
               throw new NoWhenBranchMatchedException();
            }

            this.adapter.toJson(writer, (T) ((Some) option).getValue());
            written = Unit.INSTANCE;
         }

         // nullValue returns the writer and the Some branch sets Unit, so a non-null Option
         // returns here and null is not written a second time.
         if (written != null) {
            return;
         }
      }
      writer.nullValue();
   }

   public OptionJsonAdapter(@NotNull JsonAdapter<T> adapter) {
      super();
      this.adapter = adapter;
   }
}
