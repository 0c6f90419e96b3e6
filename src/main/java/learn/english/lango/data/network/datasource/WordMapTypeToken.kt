/*
 * Captures Map<String, WordTranslationApiModel> so Gson can deserialize word translation maps
 * despite erasure.
 */
package learn.english.lango.data.network.datasource

import com.google.gson.reflect.TypeToken
import api.model.WordTranslationApiModel

class WordMapTypeToken : TypeToken<Map<String, WordTranslationApiModel>>()
