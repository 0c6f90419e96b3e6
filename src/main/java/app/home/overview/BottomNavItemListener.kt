/*
 * One stateless instance can serve as the reselection handler for any bottom navigation bar, and
 * its handler body is empty.
 */
package app.home.overview

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavItemListener : BottomNavigationView.OnNavigationItemReselectedListener {
    // Reselecting the current tab does nothing
    override fun onNavigationItemReselected(item: MenuItem) {
    }
}
