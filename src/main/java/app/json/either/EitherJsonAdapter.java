/*
 * Reads a JSON value into Either by trying the right adapter first and the left adapter only when
 * that fails, and writes an Either through the adapter of the side it holds. fromJson buffers the
 * value once so both attempts parse the same data. Non-fatal parse errors lead to the fallback or
 * to a combined error, and fatal ones are rethrown. A null result on either side is rejected.
 */
package app.json.either;

import arrow.core.Either;
import arrow.core.NonFatalKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Moshi adapter for Either: the right side is tried first, the left side is the fallback.
 **/
public final class EitherJsonAdapter<L, R> extends JsonAdapter {
   @NotNull
   public final JsonAdapter<L> leftAdapter;
   @NotNull
   public final JsonAdapter<R> rightAdapter;

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      // The reader moves forward only once, so the value is buffered here and both adapters parse
      // this copy through fromJsonValue.
      Object peekedValue = reader.readJsonValue();

      Either either;
      try {
         R rightValue = this.rightAdapter.fromJsonValue(peekedValue);
         either = new Either.Right<>(rightValue);
      } catch (Throwable e) {
         // Errors that Arrow's NonFatal treats as fatal propagate unchanged instead of triggering
         // the left fallback.
         if (!NonFatalKt.NonFatal(e)) {
            throw e;
         }
         either = new Either.Left<>(e);
      }

      Either result;
      if (either instanceof Either.Right) {
         Object rightValue = ((Either.Right) either).getValue();
         // This check runs outside the try, so a right adapter returning null fails the whole read
         // rather than falling back to the left side.
         if (rightValue == null) {
            throw new IllegalArgumentException("Right value is null");
         }

         result = new Either.Right<>(rightValue);
      } else if (either instanceof Either.Left) {
         Throwable rightError = (Throwable) ((Either.Left) either).getValue();
         Either eitherAsLeft;
         try {
            L leftValue = this.leftAdapter.fromJsonValue(peekedValue);
            // Right here only marks that the left parse succeeded; it becomes Either.Left further
            // down.
            eitherAsLeft = new Either.Right<>(leftValue);
         } catch (Throwable e) {
            if (!NonFatalKt.NonFatal(e)) {
               throw e;
            }
            eitherAsLeft = new Either.Left<>(e);
         }

         if (eitherAsLeft instanceof Either.Left) {
            Throwable leftError = (Throwable) ((Either.Left) eitherAsLeft).getValue();
            // Both sides failed, so the message carries both errors, right first, after trimMargin
            // strips the indentation up to each '|'.
            throw new IllegalArgumentException(StringsKt.trimMargin("\n                                            |Unable to parse either: \n                                            |Right - " + rightError.getLocalizedMessage() + ", \n                                            |Left - " + leftError.getLocalizedMessage() + "\n                                            ", "|"));
         } else if (eitherAsLeft instanceof Either.Right) {
            Object leftValue = ((Either.Right) eitherAsLeft).getValue();
            if (leftValue == null) {
               throw new IllegalArgumentException("Left value is null");
            }

            // For example, when the right adapter rejects the value and the left adapter accepts
            // it, the result is Left holding the left value.
            result = new Either.Left<>(leftValue);
         } else {
            throw new NoWhenBranchMatchedException();
         }
      } else {
         throw new NoWhenBranchMatchedException();
      }
      return result;
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      Either either = (Either) value;
      // A null Either is written as JSON null, and neither wrapped adapter is called.
      if (either != null) {
         if (either instanceof Either.Right) {
            this.rightAdapter.toJson(writer, (R) ((Either.Right) either).getValue());
         } else if (either instanceof Either.Left) {
            this.leftAdapter.toJson(writer, (L) ((Either.Left) either).getValue());
         } else {
            throw new NoWhenBranchMatchedException();
         }
      } else {
         writer.nullValue();
      }
   }

   public EitherJsonAdapter(@NotNull JsonAdapter<L> leftAdapter, @NotNull JsonAdapter<R> rightAdapter) {
      super();
      this.leftAdapter = leftAdapter;
      this.rightAdapter = rightAdapter;
   }
}
