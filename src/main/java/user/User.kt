/*
 * Holds a user's id, nickname, slug, obdeRix and pro and active flags.
 */
package user

data class  User(
	val id: Int,
	val nickName: String,
	val slug: String,
	val obdeRix: String,
	val isPro: Boolean,
	val isActive: Boolean,
)
