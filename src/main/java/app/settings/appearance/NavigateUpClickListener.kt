/*
 * Ignores the clicked view; passes the fragment to i0.p.u0.a.t and calls l on what it returns.
 */
package app.settings.appearance

import android.view.View
import learn.english.lango.presentation.home.settings.appearance.AppearanceSettingsFragment

class NavigateUpClickListener(private val fragment: AppearanceSettingsFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        i0.p.u0.a.t(fragment).l()
    }

}
