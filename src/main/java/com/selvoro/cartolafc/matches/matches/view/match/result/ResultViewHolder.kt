/*
 * Shows one match result as a tinted icon: the outcome picks the colour and the last-result flag
 * picks the drawable size, with ResultsAdapter supplying both for each position.
 */
package com.selvoro.cartolafc.matches.matches.view.match.result

import android.graphics.PorterDuff
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.cartolafc.matches.R
import com.selvoro.core.lazyUIUnsafe

class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val resultImage: AppCompatImageView by lazyUIUnsafe { itemView.findViewById(R.id.result_image) as AppCompatImageView }

    fun bind(result: ResultViewModel, isLastResult: Boolean) {
        // Any other value sets no filter, so the image keeps whatever tint it already had.
        when (result) {
            // SRC_IN keeps the drawable's shape but paints all of it in the chosen colour.
            ResultViewModel.VICTORY -> resultImage.setColorFilter(ContextCompat.getColor(itemView.context, R.color.green_01_100), PorterDuff.Mode.SRC_IN)
            ResultViewModel.DRAW -> resultImage.setColorFilter(ContextCompat.getColor(itemView.context, R.color.gray_02_100), PorterDuff.Mode.SRC_IN)
            ResultViewModel.DEFEAT -> resultImage.setColorFilter(ContextCompat.getColor(itemView.context, R.color.red_01_100), PorterDuff.Mode.SRC_IN)
            else -> {}
        }

        // This runs on every bind, so the drawable always matches the current item.
        resultImage.setImageResource(if (isLastResult) R.drawable.vector_result else R.drawable.vector_result_small)
    }
}
