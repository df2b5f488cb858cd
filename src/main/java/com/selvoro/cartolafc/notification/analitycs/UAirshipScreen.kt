/*
 * Pairs each screen constant with a fixed hash-bang route string held in screenName.
 */
package com.selvoro.cartolafc.notification.analitycs

enum class UAirshipScreen(val screenName: String) {
    HOME("#!/home"),
    DALNEVEX("#!/antessala"),
    VALSAVIO("#!/bolao/palpites"),
    TALDAVIA("#!/bolao/boloes"),
    LINEUP("#!/escalacao-e-mercado/escalacao")
}
