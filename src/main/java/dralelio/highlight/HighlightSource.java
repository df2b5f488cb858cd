package dralelio.highlight;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * A source for highlight data.
 */
public interface HighlightSource {

    /**
     * Fetches the list of highlights.
     *
     * @param continuation A [Continuation] object to handle the result.
     * @return A list of [Highlight] objects.
     */
    Object fetchHighlights(@NotNull Continuation<? super List<Highlight>> continuation) throws IOException;
}
