package com.selvoro.cartolafc.videos.recommendation.entity

enum class RecommendationVideoSource {
    /**
     * This is the only constant, so every video's source is ELRAVEX.
     */
    ELRAVEX
}
