/*
 * Checks, under Robolectric, how TextCellView's state shows on screen and when its clicks reach
 * the listener. Each test builds a fresh cell on a themed context, switches its state and reads
 * back the text colour, the background elevation or a click counter. The first test covers colours
 * and elevation. The other two cover the gates on clicks: a disabled state, the forceClickable
 * override, and a running state animation.
 */
package learn.english.lango.utils.widgets

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import learn.english.lango.huawei.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextCellViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun color(res: Int) = ContextCompat.getColor(context, res)

    @Test
    fun eachStateShowsItsOwnTextColourAndRaisesAnsweredCells() {
        val cell = TextCellView(context)
        assertEquals(color(R.color.cell_idle_text), cell.textView.currentTextColor)
        assertEquals(0f, cell.binding.viewBackground.elevation)

        // ERROR is an answered state, so the background must rise above the zero elevation a new
        // idle cell starts with.
        cell.setState(CellState.ERROR, false)
        assertEquals(CellState.ERROR, cell.state)
        assertEquals(color(R.color.cell_error_text), cell.textView.currentTextColor)
        assertTrue(cell.binding.viewBackground.elevation > 0f)

        cell.setState(TextCellView.State.CORRECT, false)
        assertEquals(color(R.color.cell_correct_text), cell.textView.currentTextColor)

        // Going back to IDLE must undo both changes: the idle colour returns and the elevation
        // drops to 0.
        cell.setState(TextCellView.State.IDLE, false)
        assertEquals(color(R.color.cell_idle_text), cell.textView.currentTextColor)
        assertEquals(0f, cell.binding.viewBackground.elevation)
    }

    @Test
    fun disabledCellIgnoresClicksUnlessForcedClickable() {
        val cell = TextCellView(context)
        var clicks = 0
        cell.listener = { clicks++ }

        cell.clickableView.performClick()
        assertEquals(1, clicks)

        cell.setState(TextCellView.State.DISABLED, false)
        assertFalse(cell.clickableView.isClickable)
        cell.clickableView.performClick()
        assertEquals(1, clicks)

        // forceClickable lets clicks through even while the state stays DISABLED.
        cell.forceClickable = true
        cell.clickableView.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun clicksAreDroppedWhileAStateAnimationRuns() {
        val cell = TextCellView(context)
        var clicks = 0
        cell.setListener { clicks++ }
        // Ten seconds keeps the state animation running while the click below is made.
        cell.animDuration = 10_000L

        // Assigning the property, unlike setState with false, starts the animator set.
        cell.state = TextCellView.State.SELECTED
        assertTrue(cell.animatorSet!!.isRunning)
        cell.clickableView.performClick()
        assertEquals(0, clicks)
    }
}
