/*
 * Dialog button listener that cancels the dialog whichever button index was clicked.
 */
package app.settings.legal

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.cancel()
    }
}
