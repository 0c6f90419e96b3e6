/*
 * Row of five image stars whose count of filled stars is the rating. The rating is set first from
 * a styled attribute and then by touch. The init block reads the drawables, sizes, padding and
 * touch switch, then builds the stars. The private rating setter clamps the value, notifies the
 * listener and repaints every star.
 */
package tech.torravel.base.ui.widgets.rating_bar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import app.ui.theme.ThemeAttrs
import app.util.isRtl
import kotlin.math.ceil
import learn.english.lango.huawei.R

class CustomRatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
  var ratingChangeListener: ((Int) -> Unit)? = null
  @JvmName("listenRatingChange") fun setRatingChangeListener(listener: (Int) -> Unit) { ratingChangeListener = listener }
  private var starCount = 5
  private val stars = mutableListOf<StarView>()
  /**
   * After the setter's clamp the value always lies in 0..starCount.
   */
  var rating: Int = 1
    private set(value) {
      field = when {
        value < 0 -> 0
        value > starCount -> starCount
        else -> value
      }
      ratingChangeListener?.invoke(field)
      // Fills the first rating entries of stars; for example, rating 2 fills indices 0 and 1. In
      // right-to-left layouts the list is reversed, so the fill starts at the right.
      stars.forEachIndexed { index, starView ->
        starView.isStarSelected = index <= field - 1
        starView.setImageResource(
          if (starView.isStarSelected) filledStarRes else emptyStarRes
        )
      }
    }
  private var touchEnabled: Boolean = true
  /**
   * Last star number handled by touch, so moving within the same star does not set the rating
   * again.
   */
  private var touchedIndex = -1
  @DrawableRes
  private var emptyStarRes = 0
  @DrawableRes
  private var filledStarRes = 0
  private var starPadding = 0
  private var starHeight = 0
  private var starWidth = 0

  init {
    setClipChildren(false)
    setClipToPadding(false)
    // Read the styled attributes
    val attributes = context.obtainStyledAttributes(attrs, ThemeAttrs.attrIds, 0, 0)
    emptyStarRes = attributes.getResourceId(
      1,
      R.drawable.ic_star_empty
    )
    filledStarRes = attributes.getResourceId(
      2,
      R.drawable.ic_star_filled
    )
    starPadding = attributes.getDimension(
      3,
      0f
    ).toInt()
    starHeight = attributes.getDimensionPixelSize(
      4,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    starWidth = attributes.getDimensionPixelSize(
      5,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    touchEnabled = attributes.getBoolean(
      6,
      true
    )
    // This runs before any star exists and before a listener can be set, so it only clamps and
    // stores the value; the loop below paints the initial state.
    rating = attributes.getInt(
      0,
      rating
    )
    attributes.recycle()
    repeat(starCount) { index ->
      val starView = StarView(context).apply {
        // Equal weights split the row's width evenly among the stars.
        layoutParams = LayoutParams(starWidth, starHeight).apply {
          weight = 1f
          gravity = Gravity.CENTER
        }
        setPadding(starPadding, 0, starPadding, 0)
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
        isStarSelected = index < rating
        setImageResource(if (isStarSelected) filledStarRes else emptyStarRes)
      }
      addView(starView)
      stars += starView
    }
    if (isRtl) {
      // Only the list is reversed, not the child views, so list index 0 becomes the rightmost
      // star.
      stars.reverse()
    }
  }

  /**
   * Takes every touch away from the children.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (touchEnabled.not()) return false
    when (event.action) {
      MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
        val starWidth = width / starCount
        // Example: a width of 500 gives 100 per star, and x = 150 gives ceil(1.5) = 2, so rating
        // 2. Right-to-left, the same touch gives 6 - 2 = 4.
        var index = ceil(event.x / starWidth).toInt()
        if (isRtl) {
          index = (starCount + 1) - index
        }
        // Values above starCount are clamped by the rating setter.
        index = if (index >= 0) index else 0

        if (index == touchedIndex) {
          return true
        }
        touchedIndex = index
        rating = index
      }
    }
    return true
  }

  @SuppressLint("ViewConstructor")
  inner class StarView(context: Context) : AppCompatImageView(context) {
    var isStarSelected: Boolean = false
  }
}
