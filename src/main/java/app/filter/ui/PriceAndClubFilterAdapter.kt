/*
 * Feeds an expandable list whose group headers come from groups and whose rows come from children,
 * keyed by group position. There are three row kinds: a price filter, a pair of club-type
 * checkboxes and a match row with two crests. Each kind maps to a numeric view type, which picks
 * the layout and tags the inflated view, so a recycled view is reused only for the same kind.
 * Every bind rewrites the widgets from the model and attaches fresh listeners that receive this
 * adapter and the row's positions. Headers show a marker when the price range is narrowed or any
 * club is selected.
 */
package app.filter.ui

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.extensions.loadImage
import com.selvoro.cartolafc.market.filter.priceandclubfilter.PriceAndClubFilterActivity
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.slider.RangeSlider
import app.items2.ItemClubTypeViewModel
import app.items2.ItemMatchViewModel
import app.items2.ItemPriceFilterViewModel
import app.items2.ItemSectionViewModel
import app.items2.PriceRangeFormatter
import lorvemex.KnockoutActionClickListener

class PriceAndClubFilterAdapter(activity: PriceAndClubFilterActivity) : BaseExpandableListAdapter() {
	var invites: FilterSelectionListener? = null

	val groups = arrayListOf<ItemSectionViewModel>()
	/**
	 * Every lookup except getChildrenCount uses !!, so each group index the list shows needs an
	 * entry here, or binding throws.
	 */
	val children = hashMapOf<Int, List<Any>>()
	val context: Context = activity

	override fun getChild(groupPosition: Int, childPosition: Int): Any {
		return children[groupPosition]!![childPosition]
	}

	override fun getChildId(groupPosition: Int, childPosition: Int): Long {
		return childPosition.toLong()
	}

	/**
	 * View types 0, 1 and 2 stand for price filter, club type and match rows; any other model
	 * class throws.
	 */
	override fun getChildType(groupPosition: Int, childPosition: Int): Int {
		return when (children[groupPosition]!![childPosition]) {
			is ItemPriceFilterViewModel -> ZERO_TYPE
			is ItemClubTypeViewModel -> 1
			is ItemMatchViewModel -> 2
			else -> throw Exception("unmapped type")
		}
	}

	/**
	 * Yields three, which must stay equal to the number of distinct values getChildType can
	 * return.
	 */
	override fun getChildTypeCount(): Int {
		return listOf(ItemClubTypeViewModel::class.java, ItemPriceFilterViewModel::class.java, ItemMatchViewModel::class.java).count()
	}

	override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
		val viewType = getChildType(groupPosition, childPosition)
		// The tag holds the view type set at inflation, so a recycled view of another kind is
		// discarded and a new one is inflated.
		val view = if (convertView != null && convertView.tag == viewType) {
			convertView
		} else {
			val viewResId = when (viewType) {
				ZERO_TYPE -> R.layout.item_price_filter
				1 -> R.layout.item_tipo_clube
				else -> R.layout.item_name_clube
			}
			val view = LayoutInflater.from(context).inflate(viewResId, null)
			view.tag = viewType
			view
		}
		when (viewType) {
			ZERO_TYPE -> {
				val model = children[groupPosition]!![childPosition] as ItemPriceFilterViewModel
				// Both branches set visibility on the slider widgets and on the checkbox widgets,
				// so a recycled view never keeps controls from the other mode.
				if (model.sliderEnabled) {
					val minAmount = model.min
					val maxAmount = model.max
					// The first $ is literal and the second starts a template, so min 10 and max
					// 30 show as C$10 and C$30+.
					view.findViewById<TextView>(R.id.priceFilterMinAmount)?.let { textMinAmount ->
						textMinAmount.text = "C$$minAmount"
						textMinAmount.visibility = View.VISIBLE
					}
					view.findViewById<TextView>(R.id.priceFilterMaxAmount)?.let { textMaxAmount ->
						textMaxAmount.text = "C$$maxAmount+"
						textMaxAmount.visibility = View.VISIBLE
					}
					view.findViewById<TextView>(R.id.priceFilterIntervalText)?.let { textView ->
						val interval = PriceRangeFormatter.formatRange(
							minAmount.toFloat(),
							maxAmount.toFloat(),
							model.selectedMin,
							model.selectedMax
						)
						// The formatter's output is treated as HTML markup, not plain text.
						textView.text = Html.fromHtml(interval)
						textView.visibility = View.VISIBLE
					}
					view.findViewById<RangeSlider>(R.id.rangeSlider)?.let { rangeSlider ->
						rangeSlider.values = listOf(model.selectedMin, model.selectedMax)
						rangeSlider.valueFrom = model.min.toFloat()
						rangeSlider.valueTo = model.max.toFloat()
						// Old listeners are removed first, so a recycled slider does not keep
						// reporting to a model or position from an earlier row.
						rangeSlider.clearOnChangeListeners()
						rangeSlider.addOnChangeListener(RangeLabelListener(view, model))
						rangeSlider.clearOnSliderTouchListeners()
						rangeSlider.addOnSliderTouchListener(RangeTouchListener(this, groupPosition, childPosition, model))
						rangeSlider.visibility = View.VISIBLE
					}
					view.findViewById<View>(R.id.priceFilterDivider)?.visibility = View.GONE
					view.findViewById<CheckBox>(R.id.scoreFilterCheckbox)?.visibility = View.GONE
					view.findViewById<TextView>(R.id.scoreView)?.visibility = View.GONE
					view.findViewById<View>(R.id.priceFilterItemContainer)?.visibility = View.GONE
				} else {
					view.findViewById<TextView>(R.id.priceFilterMinAmount)?.visibility = View.GONE
					view.findViewById<TextView>(R.id.priceFilterMaxAmount)?.visibility = View.GONE
					view.findViewById<TextView>(R.id.priceFilterIntervalText)?.visibility = View.GONE
					view.findViewById<RangeSlider>(R.id.rangeSlider)?.visibility = View.GONE
					view.findViewById<View>(R.id.priceFilterDivider)?.visibility = View.VISIBLE
					view.findViewById<View>(R.id.priceFilterItemContainer)?.visibility = View.VISIBLE
					view.findViewById<CheckBox>(R.id.scoreFilterCheckbox)?.let { checkBox ->
						checkBox.visibility = View.VISIBLE
						// The listener is detached before isChecked is set, so this programmatic
						// change does not trigger a listener left from an earlier bind.
						checkBox.setOnCheckedChangeListener(null)
						checkBox.isChecked = model.priceCheckboxEnabled
						// The score view is shown only while the checkbox is checked.
						view.findViewById<View>(R.id.scoreView)?.visibility = if (checkBox.isChecked) View.VISIBLE else View.GONE
						checkBox.setOnCheckedChangeListener(ScoreToggleListener(this, groupPosition, childPosition, model))
					}
				}
			}
			1 -> {
				val clubType = children[groupPosition]!![childPosition] as ItemClubTypeViewModel
				view.findViewById<MaterialCheckBox>(R.id.home_checkbox)?.let { checkbox ->
					checkbox.setText(clubType.firstTypeNameResId)
					checkbox.setOnCheckedChangeListener(null)
					// Checked only when no match in this group has its home side unselected; with
					// three matches and one home unselected it is unchecked, and with no matches
					// it is checked.
					checkbox.isChecked = !children[groupPosition]!!.any { item -> item is ItemMatchViewModel && item.home.selected == false }
					checkbox.setOnCheckedChangeListener(GroupCheckListener(this, groupPosition))
				}
				view.findViewById<MaterialCheckBox>(R.id.guest_checkbox)?.let { checkbox ->
					checkbox.setText(clubType.secondTypeNameResId)
					checkbox.setOnCheckedChangeListener(null)
					// Same rule as the home checkbox, applied to the guest side of each match.
					checkbox.isChecked = !children[groupPosition]!!.any { item -> item is ItemMatchViewModel && item.guest.selected == false }
					checkbox.setOnCheckedChangeListener(ItemCheckListener(this, groupPosition))
				}
			}
			2 -> {
				val match = children[groupPosition]!![childPosition] as ItemMatchViewModel
				view.findViewById<TextView>(R.id.date)?.text = match.description
				view.findViewById<TextView>(R.id.text_home)?.text = match.home.position
				// The check icon marks whether that side of the match is selected.
				view.findViewById<ImageView>(R.id.check_home).visibility = if (match.home.selected) View.VISIBLE else View.GONE
				view.findViewById<ImageView>(R.id.img_home)?.let { imageView ->
					imageView.loadImage(match.home.crestUrl, match.home.crestPlaceholderResId)
					imageView.contentDescription = match.home.name
					// The home crest's listener gets index 0 and the guest crest's gets index 1,
					// together with the same match and this adapter.
					imageView.setOnClickListener(ActionClickListener(0, match, this))
				}
				view.findViewById<TextView>(R.id.text_guest)?.text = match.guest.position
				view.findViewById<ImageView>(R.id.check_guest).visibility = if (match.guest.selected) View.VISIBLE else View.GONE
				view.findViewById<ImageView>(R.id.img_guest)?.let { imageView ->
					imageView.loadImage(match.guest.crestUrl, match.guest.crestPlaceholderResId)
					imageView.contentDescription = match.guest.name
					imageView.setOnClickListener(KnockoutActionClickListener(1, match, this))
				}
			}
		}
		return view
	}

	override fun getChildrenCount(groupPosition: Int): Int {
		// A group with no entry in children reports zero rows instead of throwing.
		return children[groupPosition]?.count() ?: 0
	}

	override fun getGroup(groupPosition: Int): Any {
		return groups[groupPosition]
	}

	override fun getGroupCount(): Int {
		return groups.count()
	}

	override fun getGroupId(groupPosition: Int): Long {
		return groupPosition.toLong()
	}

	override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
		val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_section, null)
		val itemSection = groups[groupPosition]
		view.findViewById<TextView>(R.id.text).setText(itemSection.nameResId)
		// Group 0 reads its first child as the price filter; every other group checks children[1]
		// for any match with a selected home or guest side.
		view.findViewById<ImageView>(R.id.pointEnabledImageView).visibility =
			when (groupPosition) {
				0 -> {
					// The marker shows when the selection is narrower than the full range, e.g.
					// min 0, max 30, selected 5 to 30 is visible, while 0 to 30 is hidden.
					val priceFilter = children[0]!![0] as ItemPriceFilterViewModel
					if (priceFilter.selectedMin > priceFilter.min ||
						priceFilter.selectedMax < priceFilter.max
					) View.VISIBLE else View.GONE
				}
				else -> if (children[1]!!.any { item ->
						item is ItemMatchViewModel && (item.home.selected || item.guest.selected)
					}
				) View.VISIBLE else View.GONE
			}
		// The arrow is flipped 180 degrees while the group is expanded and returned to 0 when
		// collapsed.
		view.findViewById<ImageView>(R.id.img).animate().rotationX(if (isExpanded) 180F else 0F).start()
		return view
	}

	/**
	 * Ids are plain positions, so they do not follow an item when the lists change.
	 */
	override fun hasStableIds(): Boolean {
		return false
	}

	/**
	 * Rows take no selection clicks; their widgets handle input through their own listeners.
	 */
	override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
		return false
	}

	companion object {
		const val ZERO_TYPE = 0
	}
}
