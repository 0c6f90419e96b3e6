/*
 * Click listener that sends each clicked view into a producer channel with offer, so it does not
 * suspend.
 */
package app.util

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

class ViewClickObserver(private val producer: ProducerScope<View>) : View.OnClickListener {
    override fun onClick(view: View) {
        producer.offer(view)
    }
}
