package auth

/** The older name of the screen base that hands the sign-in client the resumed activity. */
typealias AuthResumeActivity = auth.activity.ObdeRixResumeActivity
