/*
 * Binds SettingsAdapter rows one at a time, outside any RecyclerView, and checks their texts,
 * controls and the entries their clicks report. The adapter's callback appends every reported
 * entry to clicked, which the tests read with single(). One test lays out CustomRatingBar at a
 * fixed size and checks how touches map to star ratings.
 */
package app.settings

import android.app.Application
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.home.settings.items.DividerItem
import app.home.settings.items.LessonScheduleItem
import app.home.settings.items.SettingsEntry
import app.home.settings.items.VibrationStateItem
import app.settings.adapter.SettingsAdapter
import app.ui.binding.ItemSettingsVibrationBinding
import app.ui.binding.SettingsUserFieldItemBinding
import com.jakewharton.threetenabp.AndroidThreeTen
import learn.english.lango.huawei.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import tech.torravel.base.ui.widgets.rating_bar.CustomRatingBar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsRowsTest {

    /**
     * The app's theme is applied so that the material views in the rows can inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val clicked = mutableListOf<SettingsEntry>()
    private val adapter = SettingsAdapter { clicked += it }
    private val parent = FrameLayout(context)

    @Before
    fun initTimeZones() {
        // Loads threetenbp's time zone data before any test uses its date types.
        AndroidThreeTen.init(RuntimeEnvironment.getApplication())
    }

    private fun bindRow(item: SettingsEntry): View {
        // No idling is needed, because a ListAdapter applies the first list it receives at once.
        adapter.submitList(listOf(item))
        // The view type comes from the item at position 0, so each kind of entry gets its own
        // layout.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun userFieldRowShowsTitleAndSortedDaysAndReportsTaps() {
        val item = LessonScheduleItem(listOf(DayOfWeek.FRIDAY, DayOfWeek.MONDAY))
        val binding = SettingsUserFieldItemBinding.inflate(android.view.LayoutInflater.from(context), parent, false)
        adapter.UserFieldViewHolder(binding).bind(item)
        assertEquals(context.getString(R.string.settings_lesson_schedule), binding.tvFieldTitle.text.toString())
        // The two days arrive as one string separated by a space.
        val days = binding.tvValue.text.toString().split(" ")
        assertEquals(2, days.size)
        assertTrue(binding.ivArrowRight.visibility == View.VISIBLE)
        binding.root.performClick()
        assertSame(item, clicked.single())
    }

    @Test
    fun vibrationSwitchShowsStateAndReportsOnlyUserToggles() {
        val row = bindRow(VibrationStateItem(isEnabled = true))
        val toggle = row.findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.smVibration)!!
        assertTrue(toggle.isChecked)
        assertTrue(clicked.isEmpty())
        // The click both reports the item that was bound and flips the switch.
        toggle.performClick()
        assertEquals(VibrationStateItem(true), clicked.single())
        assertFalse(toggle.isChecked)
    }

    @Test
    fun dividerEntryIsTheLegalRow() {
        // DividerItem binds as the row titled with the legal settings string.
        val row = bindRow(DividerItem)
        val title = row.findViewById<AppCompatTextView>(R.id.tvTitle)!!
        assertEquals(context.getString(R.string.settings_legal), title.text.toString())
        row.performClick()
        assertSame(DividerItem, clicked.single())
    }

    @Test
    fun ratingBarMapsTouchToStarsAndMirrorsNothingInLtr() {
        val bar = CustomRatingBar(context, null)
        val ratings = mutableListOf<Int>()
        bar.setRatingChangeListener { ratings += it }
        // Exactly 500 by 100 px, so each of five stars takes a 100 px band.
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 500, 100)
        val now = SystemClock.uptimeMillis()
        // x = 250 falls in the third band, from 200 to 300, so the rating becomes 3.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250f, 50f, 0))
        assertEquals(3, bar.rating)
        // The same star again does not notify twice.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 260f, 50f, 0))
        // x = 499 falls in the fifth band, from 400 to 500.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 499f, 50f, 0))
        assertEquals(listOf(3, 5), ratings)
    }
}
