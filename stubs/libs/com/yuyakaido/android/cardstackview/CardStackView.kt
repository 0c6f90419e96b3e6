// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry serves: a
// RecyclerView that shows its items as a stack of cards; the top card follows a drag and, dragged
// far enough in an allowed direction (or by swipe()), leaves the stack, and the listener is told.
// Only the members the app calls; swipes are not animated.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

enum class Direction {
    Left, Right, Top, Bottom;

    companion object {
        @JvmField val HORIZONTAL = listOf(Left, Right)
        @JvmField val VERTICAL = listOf(Top, Bottom)
        @JvmField val FREEDOM = listOf(Left, Right, Top, Bottom)
    }
}

enum class StackFrom { None, Top, Bottom }

enum class SwipeableMethod { AutomaticAndManual, Manual, None }

/**
 * Only the direction is read here, by CardStackView.swipe(); the duration and interpolator are
 * kept but never used, unlike the library, which animates the swipe with them.
 */
class SwipeAnimationSetting private constructor(val direction: Direction, val duration: Int, val interpolator: Interpolator) {
    class Builder {
        private var direction = Direction.Right
        private var duration = 200
        private var interpolator: Interpolator = AccelerateInterpolator()
        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun build() = SwipeAnimationSetting(direction, duration, interpolator)
    }
}

/**
 * Never read here, since the stub has no rewind, unlike the library's CardStackView.rewind(),
 * which brings the last swiped card back using this setting.
 */
class RewindAnimationSetting private constructor(val direction: Direction, val duration: Int, val interpolator: Interpolator) {
    class Builder {
        private var direction = Direction.Bottom
        private var duration = 200
        private var interpolator: Interpolator = DecelerateInterpolator()
        fun setDirection(direction: Direction) = apply { this.direction = direction }
        fun setDuration(duration: Int) = apply { this.duration = duration }
        fun setInterpolator(interpolator: Interpolator) = apply { this.interpolator = interpolator }
        fun build() = RewindAnimationSetting(direction, duration, interpolator)
    }
}

interface CardStackListener {
    fun onCardDragging(direction: Direction, ratio: Float) {}
    fun onCardSwiped(direction: Direction) {}
    fun onCardRewound() {}
    fun onCardCanceled() {}
    fun onCardAppeared(view: View, position: Int) {}
    fun onCardDisappeared(view: View, position: Int) {}
}

class CardStackSetting {
    var stackFrom = StackFrom.None
    var visibleCount = 3
    /** How far (dp) each card below the top one shows out of the stack. */
    var translationInterval = 8f
    /** The scale of each card relative to the one above it. */
    var scaleInterval = 0.95f
    /** How far a drag must go to swipe, as a part of half the card's width (or height). */
    var swipeThreshold = 0.3f
    var directions: List<Direction> = Direction.HORIZONTAL
    var canScrollHorizontal = true
    var canScrollVertical = true
    var swipeableMethod = SwipeableMethod.AutomaticAndManual
    var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
    var rewindAnimationSetting = RewindAnimationSetting.Builder().build()
}

class CardStackState {
    /** The adapter position of the top card. */
    var topPosition = 0
}

class CardStackLayoutManager @JvmOverloads constructor(
    private val context: Context?,
    private val listener: CardStackListener = object : CardStackListener {}
) : RecyclerView.LayoutManager() {
    val cardStackSetting = CardStackSetting()
    val cardStackState = CardStackState()
    private var appearedPosition = RecyclerView.NO_POSITION

    fun setStackFrom(stackFrom: StackFrom) { cardStackSetting.stackFrom = stackFrom; requestLayout() }
    fun setVisibleCount(visibleCount: Int) { cardStackSetting.visibleCount = visibleCount; requestLayout() }
    fun setTranslationInterval(translationInterval: Float) { cardStackSetting.translationInterval = translationInterval; requestLayout() }
    fun setScaleInterval(scaleInterval: Float) { cardStackSetting.scaleInterval = scaleInterval; requestLayout() }
    fun setSwipeThreshold(swipeThreshold: Float) { cardStackSetting.swipeThreshold = swipeThreshold }
    fun setDirections(directions: List<Direction>) { cardStackSetting.directions = directions }
    fun setSwipeableMethod(swipeableMethod: SwipeableMethod) { cardStackSetting.swipeableMethod = swipeableMethod }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val top = cardStackState.topPosition
        val density = context?.resources?.displayMetrics?.density ?: 1f
        val sign = when (cardStackSetting.stackFrom) { StackFrom.Top -> -1; StackFrom.Bottom -> 1; StackFrom.None -> 0 }
        // The lowest card is added first, so the top card is drawn above the others.
        for (position in min(top + cardStackSetting.visibleCount, state.itemCount) - 1 downTo top) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val index = position - top
            val scale = 1f - index * (1f - cardStackSetting.scaleInterval)
            view.scaleX = scale
            view.scaleY = scale
            view.rotation = 0f
            view.translationX = 0f
            view.translationY = sign * index * cardStackSetting.translationInterval * density
        }
        val topView = findViewByPosition(top)
        if (topView != null && top != appearedPosition) {
            appearedPosition = top
            listener.onCardAppeared(topView, top)
        }
    }

    internal fun canDrag() =
        cardStackSetting.swipeableMethod != SwipeableMethod.None && findViewByPosition(cardStackState.topPosition) != null

    internal fun drag(dx: Float, dy: Float) {
        val view = findViewByPosition(cardStackState.topPosition) ?: return
        val x = if (cardStackSetting.canScrollHorizontal) dx else 0f
        val y = if (cardStackSetting.canScrollVertical) dy else 0f
        view.translationX = x
        view.translationY = y
        // The tilt for a drag of the full width is a fixed 20 degrees; the library takes it from a
        // max-degree setting whose default is 20.
        view.rotation = 20f * x / max(width, 1)
        listener.onCardDragging(directionOf(x, y), ratioOf(x, y))
    }

    /** Ends a drag: far enough in an allowed direction the card is swiped, else it goes back. */
    internal fun release(dx: Float, dy: Float) {
        val x = if (cardStackSetting.canScrollHorizontal) dx else 0f
        val y = if (cardStackSetting.canScrollVertical) dy else 0f
        if (x == 0f && y == 0f) return
        val direction = directionOf(x, y)
        if (ratioOf(x, y) >= cardStackSetting.swipeThreshold && direction in cardStackSetting.directions) {
            swipe(direction)
        } else {
            findViewByPosition(cardStackState.topPosition)?.run { translationX = 0f; translationY = 0f; rotation = 0f }
            listener.onCardCanceled()
        }
    }

    /** Takes the top card off the stack; the next one appears on the following layout. */
    internal fun swipe(direction: Direction) {
        val top = cardStackState.topPosition
        val view = findViewByPosition(top) ?: return
        listener.onCardDisappeared(view, top)
        cardStackState.topPosition = top + 1
        listener.onCardSwiped(direction)
        requestLayout()
    }

    private fun directionOf(x: Float, y: Float) =
        if (abs(x) >= abs(y)) (if (x < 0) Direction.Left else Direction.Right) else (if (y < 0) Direction.Top else Direction.Bottom)

    private fun ratioOf(x: Float, y: Float) = min(1f, max(abs(x) / max(width / 2f, 1f), abs(y) / max(height / 2f, 1f)))
}

class CardStackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private val cardManager get() = layoutManager as? CardStackLayoutManager

    /** Swipes the top card in the direction of the swipe animation setting. */
    fun swipe() {
        val manager = cardManager ?: return
        // Manual passes this check too, so only None stops swipe(); in the library, only
        // AutomaticAndManual lets swipe() move the card.
        if (manager.cardStackSetting.swipeableMethod != SwipeableMethod.None) {
            manager.swipe(manager.cardStackSetting.swipeAnimationSetting.direction)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = e.x; downY = e.y; dragging = false }
            MotionEvent.ACTION_MOVE -> if (cardManager?.canDrag() == true && hypot(e.x - downX, e.y - downY) > touchSlop) dragging = true
        }
        return dragging || super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = cardManager ?: return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = e.x; downY = e.y }
            MotionEvent.ACTION_MOVE -> if (manager.canDrag()) manager.drag(e.x - downX, e.y - downY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (manager.canDrag()) manager.release(e.x - downX, e.y - downY)
                dragging = false
            }
        }
        return true
    }
}
