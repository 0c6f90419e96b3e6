package app.net.request

/**
 * Returns the task request of [request].
 */
class RequestInvoker(val request: Request): Function0<Any?> {
    /**
     * Every call returns the same lazily built TaskRequest.
     */
    override fun invoke(): Any? {
        return request.taskRequest
    }
}
