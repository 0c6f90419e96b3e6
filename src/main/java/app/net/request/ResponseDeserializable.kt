package app.net.request

import app.net.request.f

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
