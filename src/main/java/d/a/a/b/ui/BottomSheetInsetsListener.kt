/*
 * Runs on every insets dispatch to the view, reads the system bar insets and passes them to the
 * host's setBottomPadding. It returns the insets unchanged, so child views still receive them.
 */
package d.a.a.b.ui

import android.os.Build
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class BottomSheetInsetsListener(
  private val host: BaseBottomSheetDialogFragment,
  private val rootView: View
) : OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val systemInsets: Insets
    // API 30 and later use the typed getInsets call; older versions fall back to the legacy
    // systemWindowInsets.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
      systemInsets =
        insets.getInsets(WindowInsetsCompat.Type.systemBars())
    else
      systemInsets = insets.systemWindowInsets
    val left = systemInsets.left
    val top = systemInsets.top
    val right = systemInsets.right
    // With root window insets the bottom padding also covers the keyboard
    val bottom = if (!host.useRootWindowInsets) {
      systemInsets.bottom
    } else {
      // Asking for bars and IME together gives the larger bottom of the two, e.g. a 48px nav bar
      // with a 300px keyboard gives 300. When root insets are not available, the system bar bottom
      // is used instead.
      ViewCompat.getRootWindowInsets(rootView)
        ?.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        ?.bottom ?: systemInsets.bottom
    }
    host.setBottomPadding(left, top, right, bottom)
    return insets
  }

}
