package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/** The rate dialog's stars: it reports each whole-star rating the user picks. */
class RatingView(context: Context, attrs: AttributeSet? = null) : RatingBar(context, attrs) {
    fun setOnRateListener(listener: (Int) -> Unit) {
        // Only changes made by the user are reported. toInt truncates, so 3.5 stars gives 3.
        setOnRatingBarChangeListener { _, rating, fromUser -> if (fromUser) listener(rating.toInt()) }
    }
}
