package imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads the picture at url, showing the placeholder until it arrives and when url is null or fails;
 * circle crops it to a round picture.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int, circle: Boolean = false) {
    var options = RequestOptions().placeholder(placeholder).error(placeholder)
    if (circle) options = options.circleCrop()
    Glide.with(context).load(url).apply(options).into(this)
}
