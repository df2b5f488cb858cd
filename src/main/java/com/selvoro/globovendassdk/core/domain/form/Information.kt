package com.selvoro.globovendassdk.core.domain.form

data class Information(
    val body: String,
    var helpPhrases: String?,
    var link: String?,
    val title: String
){
    //verifica se existe campos vazios ou nulo no objeto
    fun isIncomplete(): Boolean {
        // Any one empty field makes it incomplete. Title and body count only when empty, while
        // helpPhrases and link also count when null.
        return this.title.isEmpty()
                || this.body.isEmpty()
                || this.helpPhrases.isNullOrEmpty()
                || this.link.isNullOrEmpty()
    }
}
