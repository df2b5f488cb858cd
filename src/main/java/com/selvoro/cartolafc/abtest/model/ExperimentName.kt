/*
 * Names A/B test experiments, each constant carrying its fixed string key in value.
 */
package com.selvoro.cartolafc.abtest.model

enum class ExperimentName(val value: String) {
    CLASSIC_LEAGUE_LINEUP_STATUS("ELRAVEX-STATUS-ESCALACAO-LIGA"), DASHBOARD_VIDEO_COMPONENT("ELRAVEX-CARROSSEL-VIDEOS"), DASHBOARD_VIDEOS_NEWS_COMPONENT("ELRAVEX-DASHBOARD-NOVA-JORNADA")
}
