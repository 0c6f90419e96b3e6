/*
 * Base for bottom sheet dialogs that inflate the layout given as layoutId, draw edge to edge and
 * pad their content away from the system bars. When the view is created, a
 * BottomSheetInsetsListener is attached to it, and the listener passes the computed insets back
 * through setBottomPadding, which subclasses can override. The dialog from onCreateDialog stops
 * its window and sheet views from fitting system windows, so this padding is the only thing that
 * keeps content clear of the bars.
 */
package d.a.a.b.ui

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import learn.english.lango.huawei.R

abstract class BaseBottomSheetDialogFragment(
  val layoutId: Int,
  val useRootWindowInsets: Boolean = false
) : BottomSheetDialogFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(layoutId, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val listener = BottomSheetInsetsListener(this, view)
    ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    // Asks for an insets pass right away, so the listener runs for the insets at that moment and
    // not only after they change.
    view.requestApplyInsets()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = object : BottomSheetDialog(requireContext(), theme) {
      override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.let { dialogWindow ->
          WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)
          // With fitsSystemWindows off, these views no longer pad themselves for the bars, which
          // leaves the inset handling to setBottomPadding.
          findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false
          findViewById<View>(R.id.container)?.fitsSystemWindows = false
          requireContext().apply {
            // Dark icons on the navigation bar in the light theme, light ones in the dark theme.
            val isNightMode = resources.configuration.uiMode and
              Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            WindowCompat.getInsetsController(dialogWindow, dialogWindow.decorView)
              ?.isAppearanceLightNavigationBars = !isNightMode
          }
        }
      }
    }
    return dialog
  }

  /**
   * Only the bottom argument is used; left, top and right are ignored, and the view keeps its
   * current padding on those sides.
   */
  open fun setBottomPadding(left: Int, top: Int, right: Int, bottom: Int) {
    view?.let {
      it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottom)
    }
  }

}
