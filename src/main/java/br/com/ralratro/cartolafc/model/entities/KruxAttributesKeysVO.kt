/*
 * Groups shared string constants for attribute keys, page labels and event identifiers in a
 * companion object, alongside a nested EventKey annotation kept at runtime.
 */
package br.com.ralratro.cartolafc.model.entities

class KruxAttributesKeysVO {

    companion object {
        const val SUBSCRIPTION_KEY = "assinatura"

        const val FAVORITE_TEAM_KEY = "time_do_coracao"

        const val LEAGUE_KEY = "liga"

        const val CHEST_SPONSOR_KEY = "patrocinador_no_peito"

        const val ARM_SPONSOR_KEY = "patrocinador_na_manga"

        const val LINE_UP_NUMBER_KEY = "numero_de_escalacoes"
        /**
         * Used as the value paired with LINE_UP_NUMBER_KEY.
         */
        const val LINE_UP_NUMBER_VALUE = "sim"

        const val LEAGUES_PAGE_INFO = "ligas"

        const val DASHBOARD_PAGE_INFO = "onboarding"

        const val EVENT_UID_KEY = "event_uid"

        const val EVENT_ID_KEY = "event_id"

        const val EVENT_ID_LINE_UP_VALUE = "YOUR_KRUX_EVENT_ID"

        const val DMP_GLOBO_ID_KEY = "dmp_globo_id"
    }

    /**
     * Runtime retention lets reflection read this annotation.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class EventKey
}
