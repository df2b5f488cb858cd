/*
 * Maps a two-element JSON array to a kotlin Pair and back: firstAdapter reads and writes the first
 * element and secondAdapter the second. Reading rejects null elements and any element after the
 * second.
 */
package app.json.either;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Moshi adapter for Pair, written as a JSON array of two elements.
 **/
public final class PairJsonAdapter<L, R> extends JsonAdapter {
   @NotNull
   public final JsonAdapter<L> firstAdapter;
   @NotNull
   public final JsonAdapter<R> secondAdapter;

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginArray();
      L first = this.firstAdapter.fromJson(reader);
      // Checked before the second element is read, so a null first element fails at once.
      if (first == null) {
         throw new IllegalArgumentException("first is null");
      } else {
         R second = this.secondAdapter.fromJson(reader);
         if (second == null) {
            throw new IllegalArgumentException("second is null");
         } else if (reader.hasNext()) {
            throw new IllegalArgumentException("Json Pair contains more than 2 elements");
         } else {
            reader.endArray();
            return new Pair<>(first, second);
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      Pair it = (Pair) value;
      if (it != null) {
         writer.beginArray();
         this.firstAdapter.toJson(writer, (L) it.getFirst());
         this.secondAdapter.toJson(writer, (R) it.getSecond());
         writer.endArray();
      } else {
         // A null Pair is written as JSON null and not as an array.
         writer.nullValue();
      }

   }

   public PairJsonAdapter(@NotNull JsonAdapter<L> firstAdapter, @NotNull JsonAdapter<R> secondAdapter) {
      super();
      this.firstAdapter = firstAdapter;
      this.secondAdapter = secondAdapter;
   }
}
