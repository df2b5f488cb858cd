package targeting

/**
 * The ad targeting that the ad loaders read: the screen's targeting and whether the user is signed
 * in. (The ads themselves are not rebuilt: only what the built screens set is held.)
 */
object TargetingStore {
    var adTargeting: HashMap<String, String>? = null
    var loginStatus: String? = null
}
