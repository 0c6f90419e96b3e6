/*
 * Every setValue arms the pending flag, and the first wrapped observer to see the value clears it,
 * so other observers and later redeliveries get nothing until a new value arrives.
 */
package base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/* LiveData that delivers each set value to an observer only once */
class ConsumableLiveData<Data> : MutableLiveData<Data>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Data>) {
        super.observe(owner, Observer {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    /**
     * postValue ends up here on the main thread, so posted values arm the flag too.
     */
    override fun setValue(value: Data?) {
        pending.set(true)
        super.setValue(value)
    }

}
