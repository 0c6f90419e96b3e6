package base.utils

/** The book details screen's name for a value delivered once: the same class as [ConsumableLiveData]. */
typealias ConsumableSingleLiveEvent<Data> = ConsumableLiveData<Data>
