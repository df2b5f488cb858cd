package usecase

import com.selvoro.videocontent.domain.repository.VideoContentRepository

/**
 * What the video content view model works through: the repository that fetches the playlist
 * (api) and builds a video's cast media (mediaBuilder).
 */
class VideoContentUseCase internal constructor(repository: VideoContentRepository) {
    internal val api: VideoContentRepository = repository
    internal val mediaBuilder: VideoContentRepository = repository
}
