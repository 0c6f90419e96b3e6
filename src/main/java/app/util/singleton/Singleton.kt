package app.util.singleton

class Singleton {
    init {
        // The companion's init builds the one object, which stores itself here.
        instance = this
    }

    companion object {
        @JvmField var instance: Singleton? = null

        // The instance is created as soon as the class is loaded
        init {
            Singleton()
        }
    }
}
