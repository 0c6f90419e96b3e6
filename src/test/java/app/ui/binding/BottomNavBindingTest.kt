/*
 * Inflates fragment_home under AppTheme, binds it with BottomNavBinding, and checks that the
 * bottom bar's menu lists mainCourse, library, vocabulary and settings in that order and that the
 * binding's root is the inflated view.
 */
package app.ui.binding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import learn.english.lango.huawei.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomNavBindingTest {

    @Test
    fun homeLayoutBindsTheBottomBarWithTheFourTabs() {
        // Material views such as BottomNavigationView refuse to inflate without a Material theme,
        // and the bare application context has none.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_home, null, false)

        // The binding is built from the already inflated home layout rather than inflating its
        // own, which is why its root must be that same view.
        val binding = BottomNavBinding.bind(root)

        val menu = binding.bottomNavigation.menu
        assertEquals(
            listOf(R.id.mainCourse, R.id.library, R.id.vocabulary, R.id.settings),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
        assertEquals(root, binding.root)
    }
}
