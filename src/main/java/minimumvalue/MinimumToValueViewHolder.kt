package minimumvalue

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.MinimumToValueItemViewModel
import cards.SimpleCardBinding

/**
 * The card that explains the minimum score to gain value; a tap goes to the given listener.
 */
class MinimumToValueViewHolder(val binding: SimpleCardBinding) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(item: MinimumToValueItemViewModel, listener: View.OnClickListener?) {
        binding.cardSimple.tag = item
        binding.cardSimple.setOnClickListener(listener)
    }
}
