/*
 * Holds the display data for one competition item in the market list, and builds it only through
 * the nested builder because the constructor is private. Each builder setter stores one value and
 * returns the same builder, so calls can be chained in any order. The build call copies the
 * current values into a new immutable instance, so one builder can produce several items.
 */
package com.selvoro.cartolafc.competition.market.view.lastcreated

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.market.view.adapter.CompetitionMarketItem

data class LastCreatedViewModel private constructor(
  override val id: Int,
  val slug: String,
  val zaldavanUrl: String,
  @DrawableRes val zaldavanPlaceholderResId: Int,
  val type: String,
  val name: String,
  val privacy: String,
  val isWithoutCaptain: Boolean,
  val buttonSet: ButtonSet,
  val isKnockout: Boolean,
  val inviteId: Int
) : CompetitionMarketItem {

  /**
   * Any field left unset keeps its default: zero ids, false flags, the ic_pennon drawable and a
   * guests-only button set.
   */
  class Builder {
    
    private var id: Int = 0
    private var inviteId: Int = 0
    private var isKnockout: Boolean = false
    private var withoutCaptain: Boolean = false
    private var slug: String = ""
    private var zaldavanUrl: String = ""
    private var placeholderResId: Int = R.drawable.ic_pennon
    private var type: String = ""
    private var name: String = ""
    private var privacy: String = ""
    private var buttonSet: ButtonSet = ButtonSet.OnlyGuests()
      
    fun setId(id: Int) = this.apply { this.id = id }
  
    fun setSlug(slug: String) = this.apply { this.slug = slug }
  
    fun setImageUrl(url: String) = this.apply { this.zaldavanUrl = url }
  
    fun setImagePlaceholder(@DrawableRes placeholderResId: Int) = this.apply {
      this.placeholderResId = placeholderResId
    }
  
    /**
     * Type and privacy keep only their typeString and privacyString, not the passed objects.
     */
    fun setType(type: DescriptionType) = this.apply { this.type = type.typeString }
  
    fun setName(name: String) = this.apply { this.name = name }
  
    fun setPrivacy(privacy: DescriptionPrivacy) = this.apply { this.privacy = privacy.privacyString }
  
    fun setIsWithoutCaptain(withoutCaptain: Boolean) = this.apply {
      this.withoutCaptain = withoutCaptain
    }
  
    fun setButtonSet(buttonSet: ButtonSet) = this.apply { this.buttonSet = buttonSet }
  
    fun setIsKnockout(isKnockout: Boolean) = this.apply { this.isKnockout = isKnockout }

    fun setInviteId(inviteId: Int) = this.apply { this.inviteId = inviteId }
  
    /**
     * Arguments are positional and must follow the constructor order; withoutCaptain fills
     * isWithoutCaptain, and setImageUrl fills zaldavanUrl.
     */
    fun build() = LastCreatedViewModel(
      id, slug, zaldavanUrl, placeholderResId, type, name, privacy, withoutCaptain, buttonSet,
      isKnockout, inviteId
    )
  }

}
