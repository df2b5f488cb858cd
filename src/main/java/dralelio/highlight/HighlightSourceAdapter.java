package dralelio.highlight;

import com.selvoro.cartolafc.dralelio.taldavia.explore.repository.service.ExploreService;
import com.selvoro.cartolafc.dralelio.taldavia.explore.repository.service.HighlightDralelioServiceImpl;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Delegates highlight fetching to the dralelio service.
 */
public final class HighlightSourceAdapter implements HighlightSource {

    /**
     * Typed as ExploreService, although the constructor only accepts
     * HighlightDralelioServiceImpl.
     */
    @NotNull
    public final ExploreService service;

    /**
     * @param service A [HighlightDralelioServiceImpl] object.
     */
    public HighlightSourceAdapter(@NotNull HighlightDralelioServiceImpl service) {
        this.service = service;
    }

    @Override
    public final Object fetchHighlights(@NotNull Continuation<? super List<Highlight>> continuation) throws IOException {
        // Passes the continuation through unchanged; the returned value is whatever
        // fetchExploreItems returns.
        return this.service.fetchExploreItems(continuation);
    }
}
