package mapper

/** The video content SDK's mapper that its Koin module hands to the repository. */
class VideoContentMapper
