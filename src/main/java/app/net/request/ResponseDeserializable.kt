package app.net.request

import com.github.kittinunf.fuel.core.Response as f

/**
 * Turns a raw response into T; ResponseMapper calls it.
 */
interface ResponseDeserializable<T> {
	/**
	 * Parse the response and return as [T]
	 *
	 * @param response the response
	 * @return the value of [T]
	 */
	fun deserialize(response: f): T
}
