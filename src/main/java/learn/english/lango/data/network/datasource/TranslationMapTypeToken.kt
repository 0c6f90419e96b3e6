/*
 * Captures Map<String, String> so Gson can deserialize translation maps despite type erasure.
 */
package learn.english.lango.data.network.datasource

import com.google.gson.reflect.TypeToken

class TranslationMapTypeToken : TypeToken<Map<String, String>>()
