/*
 * Passes each LiveData value into a producer channel with offer, which does not suspend. A value
 * the channel cannot take at once is not delivered.
 */
package app.util

import androidx.lifecycle.Observer
import kotlinx.coroutines.channels.ProducerScope

class LiveDataObserver<T>(private val producer: ProducerScope<T>) : Observer<T> {
    override fun onChanged(value: T) {
        producer.offer(value)
    }
}
