/*
 * Adapts the mission progress service to the ProgressLoader interface. loadProgress forwards its
 * coroutine continuation to fetchMissionProgress and returns that call's result unchanged:
 * progress maps nested under two integer keys.
 */
package progress;

import app.progress.Progress;

import com.selvoro.cartolafc.gamification.domain.progress.repository.service.MissionProgressService;
import com.selvoro.cartolafc.gamification.domain.progress.repository.service.ProgressServiceImpl;

import java.io.IOException;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ProgressRepositoryAdapter implements ProgressLoader {

    @NotNull
    public final MissionProgressService service;

    /**
     * Takes the concrete ProgressServiceImpl but stores it as the MissionProgressService
     * interface.
     */
    public ProgressRepositoryAdapter(@NotNull ProgressServiceImpl service) {
        this.service = service;
    }

    @Override
    public final Object loadProgress(@NotNull Continuation<? super Map<Integer, ? extends Map<Integer, Progress>>> continuation) throws IOException {
        return this.service.fetchMissionProgress(continuation);
    }

}
