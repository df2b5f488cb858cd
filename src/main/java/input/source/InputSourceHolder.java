/*
 * Keeps the current input source as Compose snapshot state and reports its raw number through
 * getSource.
 */
package input.source;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class InputSourceHolder implements SourceProvider {
  @NotNull
  public final ParcelableSnapshotMutableState state;
  @NotNull
  public final Function1<InputSource, Boolean> validator;

  public InputSourceHolder(int initial, Function1 function1) {
    this.validator = function1;
    // With structural equality, writing an InputSource with the same number does not count as a
    // change, because equals compares only the wrapped value.
    this.state = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(new InputSource(initial), SnapshotStateKt.structuralEqualityPolicy());
  }

  @Override
  public final int getSource() {
    return ((InputSource) this.state.getValue()).value;
  }
}
