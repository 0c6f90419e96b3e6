/*
 * Minimal request that holds mutable headers and a TaskRequest built lazily from itself. toString
 * renders three debug lines: a target line, a body line and the header count.
 */
package app.net.request

import com.github.kittinunf.fuel.core.requests.TaskRequest
import java.io.ByteArrayOutputStream

class Request {
    val headers: MutableMap<String, String> = mutableMapOf()

    /**
     * Created on first access, for example by RequestInvoker, and reused on every later access.
     */
    internal val taskRequest: TaskRequest by lazy { TaskRequest(this) }

    override fun toString(): String = buildString {
        appendln("--> null")
        appendln("\"Body : ${if (ByteArrayOutputStream().toByteArray().isNotEmpty()) String(ByteArrayOutputStream().toByteArray()) else "(empty)"}\"")
        appendln("\"Headers : (${headers.size})\"")
    }

    /**
     * Empty companion, so extension functions can be declared on Request itself.
     */
    companion object
}
