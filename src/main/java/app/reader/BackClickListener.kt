/*
 * Navigates up one destination in the reader fragment's navigation graph whenever the bound view
 * is clicked.
 */
package app.reader

import learn.english.lango.presentation.reader.ReaderFragment
import android.view.View
import androidx.navigation.fragment.findNavController

class BackClickListener(val fragment: ReaderFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
