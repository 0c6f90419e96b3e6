/*
 * Full-screen dialog offering an update. The close icon and the not-now button only dismiss it.
 * The update button dismisses it and then sends an empty fragment result under UPDATE_KEY, which
 * the parent acts on.
 */
package learn.english.lango.presentation.update

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.fragment.FullScreenDialogFragment
import learn.english.lango.databinding.DialogUpdateAvailableBinding
import learn.english.lango.huawei.R

class UpdateAvailableDialog : FullScreenDialogFragment(R.layout.dialog_update_available) {

  private val binding: DialogUpdateAvailableBinding by viewBinding(DialogUpdateAvailableBinding::bind)

  private val onDismissClickListener = View.OnClickListener { dismiss() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.ivClose.setOnClickListener(onDismissClickListener)
    binding.btnNotNow.setOnClickListener(onDismissClickListener)
    binding.btnUpdate.setOnClickListener {
      onDismissClickListener.onClick(it)
      setFragmentResult(UPDATE_KEY, Bundle())
    }
  }

  companion object {
    /**
     * The result bundle carries no data; a result under this key alone means the user chose to
     * update.
     */
    const val UPDATE_KEY = "get_update_key"
  }
}
