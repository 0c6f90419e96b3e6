// A stand-in for the app's backend (the app's own server can't be had here). It is not part of the app:
// a small HTTP server on loopback (a free port) that serves the calls of learn.english.lango.data.api.LangoApi
// and of the feedback client (feedback/network), with the JSON bodies of the api/model classes, over the data
// set in standin-data.json. Users, tokens, progress, favourites, vocabulary and purchases are kept in memory,
// per server instance. Start: StandInServer.start() in a test, or `main` (prints the URL) from the README.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

class StandInServer private constructor(private val http: HttpServer) {

    /** Base URL, ending in '/', as Retrofit's baseUrl wants it. */
    val url = "http://127.0.0.1:${http.address.port}/"

    private class HttpError(val code: Int, message: String) : Exception(message)

    /** An answer with its own status or headers; other answers are a JSON body (or none) with 200. */
    private class Reply(val body: JsonElement?, val headers: Map<String, String> = emptyMap(), val code: Int = 200)

    private class User(val id: Int, val profile: JsonObject, val createdAt: Long) {
        var email: String? = null
        var password: String? = null
        var paid = false
        var pushToken: String? = null
        var selectedCourse: Int? = null
        val selectedLessons = mutableMapOf<Int, Int>()      // course id -> lesson id
        val passed = mutableMapOf<Int, Boolean>()           // exercise id -> passed
        val courseChangedAt = mutableMapOf<Int, Long>()     // course id -> epoch second of the last change
        val favorites = mutableSetOf<Int>()
        val progress = mutableMapOf<Int, Float>()           // article or chapter id -> share read
        val readingGoals = mutableMapOf<Long, Int>()        // day (epoch second) -> goal
        val vocabulary = mutableMapOf<Pair<Int, Int>, VocabItem>() // (type, id) -> item
        val wordsOfDay = mutableMapOf<Long, Int>()          // day (epoch second) -> its word's id
    }

    private class VocabItem(var item: JsonObject, val createdAt: Long, var changedAt: Long)

    private val data: JsonObject = StandInServer::class.java.getResourceAsStream("/standin-data.json")!!
        .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }.also { absolutize(it) }
    private val courses = data.list("courses")
    private val lessons = courses.flatMap { c -> c.list("lessons").onEach { it.addProperty("course_id", c.int("id")) } }
    private val exercises = lessons.flatMap { l -> l.list("exercises").map { l.int("id") to it } }
    private val words = data.list("words").associateBy { it.int("id") }
    private val phrases = data.list("phrases").associateBy { it.int("id") }
    private val tags = data.list("tags").associateBy { it.int("id") }
    private val library = data.list("library").associateBy { it.int("id") }
    /** The texts that have an EPUB: every book chapter (content type 1) and every article (type 2), by id. */
    private val texts: Map<Int, Pair<JsonObject, JsonObject>> = library.values.flatMap { item ->
        if (item.int("type") == 1) item.list("chapters").map { it.int("id") to (it to item) } else listOf(item.int("id") to (item to item))
    }.toMap()
    private val epubs = texts.mapValues { (id, text) -> epub(id, text.first, text.second) }

    private val users = mutableMapOf<Int, User>()
    private val tokens = mutableMapOf<String, Int>()
    private val validPurchases = mutableSetOf<String>()
    private val purchaseOwners = mutableMapOf<String, Int>()
    private val feedbackReceived = mutableListOf<JsonObject>()
    private val resetRequests = mutableListOf<String>()
    private var nextUserId = 1

    /** Registers a purchase token as one the store would confirm; until then `subscription` and `purchase-restore` answer unpaid. */
    @Synchronized fun registerValidPurchase(purchaseToken: String) { validPurchases += purchaseToken }

    /** The feedback bodies received on `user/feedback`, oldest first. */
    @Synchronized fun feedback(): List<JsonObject> = feedbackReceived.toList()

    /** The e-mail addresses that asked for a password reset, oldest first. */
    @Synchronized fun passwordResetRequests(): List<String> = resetRequests.toList()

    fun stop() = http.stop(0)

    init {
        http.createContext("/") { exchange -> synchronized(this) { try { handle(exchange) } finally { exchange.close() } } }
    }

    // ---- requests ----

    private inner class Call(val exchange: HttpExchange) {
        val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body: JsonElement by lazy { if (text.isBlank()) JsonNull.INSTANCE else JsonParser.parseString(text) }
        val token: String? = exchange.requestHeaders.getFirst("token")?.takeIf { it.isNotEmpty() }
        fun userOrNull() = token?.let { tokens[it] }?.let { users[it] }
        fun user() = userOrNull() ?: throw HttpError(403, "missing or unknown token")
        fun obj() = body as? JsonObject ?: throw HttpError(400, "a JSON object is expected")
        fun int(name: String) = query[name]?.toIntOrNull() ?: throw HttpError(400, "query $name is missing")
        fun lang() = query["lang"]?.takeIf { it.isNotEmpty() } ?: userOrNull()?.profile?.str("native_language") ?: "en"
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    private val routes: Map<String, (Call) -> Any?> = mapOf(
        "POST sign-in" to ::signIn,
        "POST sign-up" to ::signUp,
        "POST user/forgot-password" to { c -> c.obj().str("email")?.lowercase()?.let { e -> users.values.find { it.email == e } }
            ?.let { resetRequests += it.email!! } ?: throw HttpError(404, "no user with this e-mail") },
        "GET user" to { c -> userJson(c.user()) },
        "PATCH user" to ::updateUser,
        "DELETE user" to { c -> val u = c.user(); users -= u.id; tokens.values.removeAll { it == u.id }; null },
        "POST subscription" to ::subscription,
        "POST purchase-restore" to ::restorePurchase,
        "PUT push-token" to { c -> c.user().pushToken = (c.body as? JsonPrimitive)?.asString ?: c.text; null },
        "DELETE push-token" to { c -> c.user().pushToken = null; null },
        "GET courses" to { _ -> JsonArray().apply { courses.forEach { add(courseJson(it)) } } },
        "GET course" to { c -> courseJson(courses.find { it.int("id") == c.int("id") } ?: throw HttpError(404, "no such course")) },
        "GET course/lessons" to { c -> val id = c.int("course_id")
            if (courses.none { it.int("id") == id }) throw HttpError(404, "no such course")
            JsonArray().apply { lessons.filter { it.int("course_id") == id }.forEach { add(it.copyWithout("exercises")) } } },
        "GET course/lessons/exercises" to { c -> val id = c.int("lesson_id")
            val lesson = lessons.find { it.int("id") == id } ?: throw HttpError(404, "no such lesson")
            JsonArray().apply { lesson.list("exercises").forEach { add(exerciseJson(it)) } } },
        "POST user/course/select" to { c -> val u = c.user(); val id = c.obj().int("id")
            courseOf(id) ?: throw HttpError(404, "no such course")
            listOfNotNull(u.selectedCourse, id).forEach { changed(u, it) }; u.selectedCourse = id; null },
        "POST user/lessons/select" to { c -> val u = c.user(); val id = c.obj().int("id")
            val courseId = lessons.find { it.int("id") == id }?.int("course_id") ?: throw HttpError(404, "no such lesson")
            u.selectedLessons[courseId] = id; changed(u, courseId); null },
        "POST user/lessons/unselect" to { c -> val u = c.user(); u.selectedLessons.keys.forEach { changed(u, it) }; u.selectedLessons.clear(); null },
        "POST user/exercises" to ::postExercises,
        "GET user/courses" to ::userCourses,
        "GET tags" to { _ -> JsonArray().apply { tags.values.forEach { add(it) } } },
        "GET library" to { c -> val u = c.user(); JsonArray().apply { library.values.forEach { add(contentJson(it, u)) } } },
        "GET books" to ::book,
        "GET content" to ::content,
        "POST user/favorite" to { c -> c.user().favorites += libraryId(c); null },
        "DELETE user/favorite" to { c -> c.user().favorites -= libraryId(c); null },
        "POST user/progress" to { c -> progress(c) { it.second.int("type") == 2 } },
        "POST user/progress/chapter" to { c -> progress(c) { it.second.int("type") == 1 } },
        "POST user/reading-goal" to { c -> val u = c.user(); val b = c.obj()
            u.readingGoals[b.long("created_at") ?: today()] = b.int("progress"); null },
        "GET user/vocabulary" to ::vocabulary,
        "POST user/vocabulary/update" to ::updateVocabulary,
        "GET user/wod" to ::wordsOfTheDay,
        "GET get-android-testania-flow" to { _ -> data["onboarding"] },
        "POST user/feedback" to ::feedback,
    )

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val reply: Reply = try {
            if (path.startsWith("files/") && exchange.requestMethod == "GET") return file(exchange, path.removePrefix("files/"))
            val route = routes["${exchange.requestMethod} $path"] ?: throw HttpError(404, "no such call")
            when (val answer = route(Call(exchange))) {
                is Reply -> answer
                is JsonElement -> Reply(answer)
                else -> Reply(null)
            }
        } catch (e: HttpError) {
            Reply(JsonObject().apply { addProperty("message", e.message) }, code = e.code)
        } catch (e: RuntimeException) { // a body that isn't the expected JSON
            Reply(JsonObject().apply { addProperty("message", e.toString()) }, code = 400)
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        send(exchange, reply.code, "application/json; charset=utf-8", reply.body?.let { gson.toJson(it).toByteArray() })
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray?) {
        if (bytes != null) exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    // ---- users and purchases ----

    private fun newUser(): User = User(nextUserId++, JsonObject().apply {
        addProperty("native_language", "en"); addProperty("motivation", "career"); addProperty("lang_level", "newbie")
        addProperty("lesson_duration", 600); add("lesson_weekdays", gson.toJsonTree(listOf("mon", "tue", "wed", "thu", "fri")))
        addProperty("lesson_time", 19 * 3600); listOf("reading", "writing", "listening", "speaking").forEach { addProperty("goal_$it", 1) }
        addProperty("target_language", "en"); addProperty("vocab_daily_goal", 5); add("tags", JsonArray())
    }, now()).also { u -> users[u.id] = u; u.selectedCourse = courses.firstOrNull { it.int("status") != IN_DEVELOPMENT }?.int("id") }

    private fun userJson(u: User) = u.profile.deepCopy().apply {
        addProperty("id", u.id); addProperty("email", u.email); addProperty("is_email_confirmed", false)
        addProperty("is_trial", false); addProperty("is_paid", u.paid)
    }

    /** The user with a new session: `token` and `refresh-token` headers, as sign-in/up and restore answer. */
    private fun signedIn(u: User): Reply {
        val token = UUID.randomUUID().toString()
        tokens[token] = u.id
        return Reply(userJson(u), mapOf("token" to token, "refresh-token" to UUID.randomUUID().toString()))
    }

    private fun signIn(c: Call): Reply {
        val b = c.obj()
        val u = users.values.find { it.email != null && it.email == b.str("email")?.lowercase() && it.password == b.str("password") }
        return signedIn(u ?: throw HttpError(404, "wrong e-mail or password"))
    }

    private val profileKeys = listOf("name", "native_language", "motivation", "lang_level", "lesson_duration", "lesson_weekdays",
        "lesson_time", "goal_reading", "goal_writing", "goal_listening", "goal_speaking", "target_language", "vocab_daily_goal",
        "tags", "recommended_book")

    /** E-mail and password make an account (the caller's anonymous user gets them when it sends its token); else an anonymous user. */
    private fun signUp(c: Call): Reply {
        val b = c.obj()
        if (b.has("email") || b.has("password")) {
            val email = b.str("email")?.trim()?.lowercase()
            val password = b.str("password")
            if (email.isNullOrEmpty() || !email.contains('@') || password.isNullOrEmpty()) throw HttpError(400, "e-mail and password are required")
            if (users.values.any { it.email == email }) throw HttpError(409, "this e-mail has an account")
            val u = c.userOrNull()?.takeIf { it.email == null }
                ?: newUser().also { u -> c.exchange.requestHeaders.getFirst("language")?.let { u.profile.addProperty("native_language", it) } }
            u.email = email
            u.password = password
            return signedIn(u)
        }
        if (b.str("device_id").isNullOrEmpty()) throw HttpError(400, "device_id is required")
        val u = newUser()
        profileKeys.filter { b.has(it) && !b[it].isJsonNull }.forEach { u.profile.add(it, b[it]) }
        u.pushToken = b.str("push_token")
        (b["purchase_data"] as? JsonObject)?.str("token")?.let { bindPurchase(u, it) }
        return signedIn(u)
    }

    private fun updateUser(c: Call): JsonObject {
        val u = c.user()
        val b = c.obj()
        profileKeys.filter { b.has(it) }.forEach { u.profile.add(it, b[it]) }
        return userJson(u)
    }

    private fun bindPurchase(u: User, purchaseToken: String) {
        if (purchaseToken !in validPurchases) return
        purchaseOwners[purchaseToken] = u.id
        u.paid = true
    }

    private fun subscription(c: Call): JsonObject {
        val u = c.user()
        c.obj().str("token")?.let { bindPurchase(u, it) }
        return userJson(u)
    }

    /** Restores the user who owns the valid purchases (or gives them to the caller); a bare `[]` when none is valid. */
    private fun restorePurchase(c: Call): Any {
        val b = c.obj()
        val purchaseTokens = listOf("subscriptions", "products").flatMap { b.list(it) }.mapNotNull { it.str("token") }
        val valid = purchaseTokens.filter { it in validPurchases }
        if (valid.isEmpty()) return JsonArray()
        val u = valid.firstNotNullOfOrNull { purchaseOwners[it]?.let(users::get) } ?: c.userOrNull() ?: newUser()
        valid.forEach { bindPurchase(u, it) }
        return signedIn(u)
    }

    // ---- courses, lessons, exercises, progress ----

    private fun courseOf(id: Int) = courses.find { it.int("id") == id }

    private fun courseJson(course: JsonObject) = course.copyWithout("lessons").apply { addProperty("lesson_count", course.list("lessons").size) }

    private fun exerciseJson(e: JsonObject) = e.deepCopy().apply {
        if (!has("status")) addProperty("status", 2)
        if (!has("content_type")) addProperty("content_type", 1)
    }

    private fun changed(u: User, courseId: Int) { u.courseChangedAt[courseId] = now() }

    private fun postExercises(c: Call): Any? {
        val u = c.user()
        val results = c.body as? JsonArray ?: throw HttpError(400, "a list of results is expected")
        results.map { it.asJsonObject }.forEach { r ->
            val lessonId = exercises.find { it.second.int("id") == r.int("id") }?.first ?: throw HttpError(404, "no exercise ${r.int("id")}")
            u.passed[r.int("id")] = r["is_passed"]?.asBoolean ?: false
            changed(u, lessons.first { it.int("id") == lessonId }.int("course_id"))
        }
        return null
    }

    /** The user's progress in each course changed since `date_from` (every course when it is missing). */
    private fun userCourses(c: Call): JsonArray {
        val u = c.user()
        val from = parseDate(c.query["date_from"])
        return JsonArray().apply {
            courses.filter { from == null || (u.courseChangedAt[it.int("id")] ?: u.createdAt) >= from }.forEach { course ->
                val id = course.int("id")
                add(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("is_selected", u.selectedCourse == id)
                    add("lessons", JsonArray().apply {
                        course.list("lessons").forEach { lesson ->
                            val exs = lesson.list("exercises")
                            add(JsonObject().apply {
                                addProperty("id", lesson.int("id"))
                                addProperty("is_selected", u.selectedLessons[id] == lesson.int("id"))
                                addProperty("is_completed", exs.all { u.passed[it.int("id")] == true })
                                addProperty("status", lesson.int("status"))
                                add("exercises", JsonArray().apply {
                                    exs.forEach { e ->
                                        add(JsonObject().apply {
                                            addProperty("id", e.int("id")); addProperty("section", e.int("section"))
                                            addProperty("screen_type", e.int("screen_type")); addProperty("is_passed", u.passed[e.int("id")] == true)
                                            addProperty("status", exerciseJson(e).int("status"))
                                        })
                                    }
                                })
                            })
                        }
                    })
                })
            }
        }
    }

    // ---- library, books, content and its files ----

    private fun libraryId(c: Call) = c.obj().int("id").also { if (it !in library) throw HttpError(404, "no such content") }

    private fun contentJson(item: JsonObject, u: User) = item.copyWithout("chapters", "paragraphs").apply {
        add("tags", JsonArray().apply { item.values("tags").forEach { tags[it.asInt]?.let(::add) } })
        addProperty("words_quantity", textsOf(item).sumOf { wordsIn(it).size })
        addProperty("is_favorite", item.int("id") in u.favorites)
        addProperty("progress", if (item.int("type") == 1) item.list("chapters").map { u.progress[it.int("id")] ?: 0f }.average().toFloat()
            else u.progress[item.int("id")] ?: 0f)
    }

    private fun textsOf(item: JsonObject) = if (item.int("type") == 1) item.list("chapters") else listOf(item)

    private fun book(c: Call): JsonObject {
        val u = c.user()
        val item = library[c.int("id")]?.takeIf { it.int("type") == 1 } ?: throw HttpError(404, "no such book")
        return JsonObject().apply {
            add("chapters", JsonArray().apply {
                item.list("chapters").forEach { ch ->
                    add(JsonObject().apply {
                        addProperty("id", ch.int("id")); add("title", ch["title"])
                        addProperty("progress", u.progress[ch.int("id")] ?: 0f); addProperty("is_paid", ch["is_paid"].asBoolean)
                    })
                }
            })
            addProperty("description", item["description_json"].asJsonObject.str("en"))
        }
    }

    /** URLs of a chapter's (type 1) or an article's (type 2) files; a paid one only for a paying user. */
    private fun content(c: Call): JsonObject {
        val u = c.user()
        val id = c.int("id")
        val text = texts[id]?.takeIf { it.second.int("type") == c.int("type") }?.first ?: throw HttpError(404, "no such content")
        if (text["is_paid"].asBoolean && !u.paid) throw HttpError(402, "premium content")
        val lang = c.lang()
        return JsonObject().apply {
            addProperty("epub", "${url}files/$id.epub")
            addProperty("translation", "${url}files/$id-words-$lang.json")
            addProperty("css", "${url}files/style.css")
            addProperty("translation_paragraphs", "${url}files/$id-paragraphs-$lang.json")
        }
    }

    private fun file(exchange: HttpExchange, name: String) {
        val match = Regex("""(\d+)(?:-(words|paragraphs)-([\w-]+))?\.(epub|json)""").matchEntire(name)
        val text = match?.groupValues?.get(1)?.toIntOrNull()?.let { texts[it] }?.first
        val (type, bytes) = when {
            name == "style.css" -> "text/css" to css.toByteArray()
            name.startsWith("img/") && name.endsWith(".png") -> "image/png" to image(name)
            text == null -> "text/plain" to null
            match.groupValues[4] == "epub" -> "application/epub+zip" to epubs[text.int("id")]
            match.groupValues[2] == "words" -> "application/json" to gson.toJson(wordsFile(text, match.groupValues[3])).toByteArray()
            match.groupValues[2] == "paragraphs" -> "application/json" to gson.toJson(JsonObject().apply {
                text.list("paragraphs").forEachIndexed { i, p -> p.str(match.groupValues[3])?.let { addProperty("p${i + 1}", it) } }
            }).toByteArray()
            else -> "text/plain" to null
        }
        if (bytes == null) send(exchange, 404, "text/plain", "no such file".toByteArray()) else send(exchange, 200, type, bytes)
    }

    private fun wordsIn(text: JsonObject) = text.list("paragraphs").flatMap { p ->
        Regex("[A-Za-z']+").findAll(p.str("en")!!).map { it.value.lowercase() }.toList()
    }

    /** Each dictionary word form that occurs in the text -> that word's translation in `lang`. */
    private fun wordsFile(text: JsonObject, lang: String) = JsonObject().apply {
        val inText = wordsIn(text).toSet()
        words.values.forEach { w -> w.values("forms").map { it.asString }.filter { it in inText }.forEach { add(it, wordJson(w, lang)) } }
    }

    private fun wordJson(w: JsonObject, lang: String) = w.copyWithout("forms", "translations").apply { add("translations", translationsOf(w, lang)) }

    private fun translationsOf(w: JsonObject, lang: String) = w["translations"].asJsonObject.let { it[lang] ?: it.entrySet().first().value }

    /** A minimal valid EPUB 2 of one chapter or article: its paragraphs are `<p id="pN">`, the keys of the paragraph translations. */
    private fun epub(id: Int, text: JsonObject, item: JsonObject): ByteArray {
        val title = text["title"].asJsonObject.str("en")!!.xml()
        val author = item["author_json"]?.asJsonObject?.str("en").orEmpty().xml()
        val paragraphs = text.list("paragraphs").mapIndexed { i, p -> """<p id="p${i + 1}">${p.str("en")!!.xml()}</p>""" }
        val files = linkedMapOf(
            "META-INF/container.xml" to """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">""" +
                """<rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
            "OEBPS/content.opf" to """<?xml version="1.0" encoding="UTF-8"?><package xmlns="http://www.idpf.org/2007/opf" version="2.0" unique-identifier="uid">""" +
                """<metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:identifier id="uid">standin-$id</dc:identifier><dc:title>$title</dc:title>""" +
                """<dc:creator>$author</dc:creator><dc:language>en</dc:language></metadata><manifest><item id="ncx" href="toc.ncx" media-type="application/x-dtbncx+xml"/>""" +
                """<item id="text" href="text.xhtml" media-type="application/xhtml+xml"/></manifest><spine toc="ncx"><itemref idref="text"/></spine></package>""",
            "OEBPS/toc.ncx" to """<?xml version="1.0" encoding="UTF-8"?><ncx xmlns="http://www.daisy.org/z3986/2005/ncx/" version="2005-1"><head>""" +
                """<meta name="dtb:uid" content="standin-$id"/></head><docTitle><text>$title</text></docTitle><navMap><navPoint id="n1" playOrder="1">""" +
                """<navLabel><text>$title</text></navLabel><content src="text.xhtml"/></navPoint></navMap></ncx>""",
            "OEBPS/text.xhtml" to """<?xml version="1.0" encoding="UTF-8"?><html xmlns="http://www.w3.org/1999/xhtml"><head><title>$title</title></head>""" +
                """<body><h1>$title</h1>${paragraphs.joinToString("")}</body></html>""")
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            val mimetype = "application/epub+zip".toByteArray() // first and stored, as the EPUB container format asks
            zip.putNextEntry(ZipEntry("mimetype").apply {
                method = ZipEntry.STORED; size = mimetype.size.toLong(); crc = CRC32().apply { update(mimetype) }.value
            })
            zip.write(mimetype)
            files.forEach { (name, content) -> zip.putNextEntry(ZipEntry(name)); zip.write(content.toByteArray()) }
        }
        return out.toByteArray()
    }

    private fun String.xml() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private val css = "body { font-family: serif; line-height: 1.5; } h1 { font-size: 1.4em; } p { margin: 0 0 1em; }"

    /** A placeholder image: one solid colour taken from its name. */
    private fun image(name: String): ByteArray = ByteArrayOutputStream().also { out ->
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val rgb = Color.HSBtoRGB((name.hashCode() and 0xFFFF) / 65536f, 0.45f, 0.85f)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        ImageIO.write(image, "png", out)
    }.toByteArray()

    private fun progress(c: Call, fits: (Pair<JsonObject, JsonObject>) -> Boolean): Any? {
        val u = c.user()
        val b = c.obj()
        texts[b.int("id")]?.takeIf(fits) ?: throw HttpError(404, "no such content")
        u.progress[b.int("id")] = b["progress"].asFloat.coerceIn(0f, 1f)
        return null
    }

    // ---- vocabulary and words of the day ----

    private fun dictionaryEntry(type: Int, id: Int) = when (type) { 1 -> words[id]; 2 -> phrases[id]; else -> null }

    /** Stores each item that names a known word (type 1) or phrase (type 2); one `{status, code, data}` per item sent. */
    private fun updateVocabulary(c: Call): JsonArray {
        val u = c.user()
        val items = c.body as? JsonArray ?: throw HttpError(400, "a list of items is expected")
        return JsonArray().apply {
            items.map { it.asJsonObject }.forEach { item ->
                val key = item.int("type") to item.int("id")
                val known = dictionaryEntry(key.first, key.second) != null
                if (known) {
                    val now = now()
                    val stored = u.vocabulary[key]
                    if (stored == null) u.vocabulary[key] = VocabItem(item, now, now) else { stored.item = item; stored.changedAt = now }
                }
                add(JsonObject().apply {
                    addProperty("status", if (known) "success" else "failed"); addProperty("code", if (known) 200 else 404); add("data", item)
                })
            }
        }
    }

    /** The items changed since `date_from`: `added` with their dictionary data in `lang`, `deleted` (status 0). */
    private fun vocabulary(c: Call): JsonObject {
        val u = c.user()
        val from = parseDate(c.query["date_from"])
        val lang = c.lang()
        val changed = u.vocabulary.filter { from == null || it.value.changedAt >= from }
        fun record(key: Pair<Int, Int>, v: VocabItem) = v.item.deepCopy().apply {
            addProperty("created_at", v.createdAt)
            val entry = dictionaryEntry(key.first, key.second)!!
            if (key.first == 1) {
                wordJson(entry, lang).entrySet().filter { it.key !in setOf("id", "translations") }.forEach { add(it.key, it.value) }
                add("translation", translationsOf(entry, lang))
            } else entry.entrySet().filter { it.key != "id" }.forEach { add(it.key, it.value) }
        }
        return JsonObject().apply {
            add("added", JsonArray().apply { changed.filter { it.value.item.int("status") != 0 }.forEach { add(record(it.key, it.value)) } })
            add("deleted", JsonArray().apply { changed.filter { it.value.item.int("status") == 0 }.forEach { add(record(it.key, it.value)) } })
        }
    }

    /** One word a day, for today and the next two days (the app lists the words from today on): each day's word is taken from the words not in the vocabulary and then kept. */
    private fun wordsOfTheDay(c: Call): JsonArray {
        val u = c.user()
        return JsonArray().apply {
            (0 until minOf(3, words.size)).map { today() + it * 86400L }.forEach { day ->
                val id = u.wordsOfDay.getOrPut(day) {
                    val fresh = words.keys.filter { (1 to it) !in u.vocabulary }.ifEmpty { words.keys.toList() }.sorted()
                    fresh[(day / 86400 % fresh.size).toInt()]
                }
                add(wordJson(words[id]!!, c.lang()).apply { addProperty("added_at", day) })
            }
        }
    }

    // ---- feedback ----

    private fun feedback(c: Call): Any? {
        val items = c.body as? JsonArray ?: throw HttpError(400, "a list of feedback is expected")
        items.map { it.asJsonObject }.forEach { f ->
            listOf("app_name", "platform", "app_version", "period", "type", "device_type").forEach { if (!f.has(it)) throw HttpError(400, "$it is missing") }
            feedbackReceived += f.deepCopy().apply { c.userOrNull()?.let { addProperty("user_id", it.id) } }
        }
        return null
    }

    // ---- helpers ----

    private fun now() = System.currentTimeMillis() / 1000

    private fun today() = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

    /** `date_from` as the app may send it: epoch seconds, or "yyyy-MM-dd HH:mm:ss" / ISO in UTC. */
    private fun parseDate(s: String?): Long? = s?.takeIf { it.isNotEmpty() }?.let {
        it.toLongOrNull() ?: runCatching { LocalDateTime.parse(it.trim().replace(' ', 'T')).toEpochSecond(ZoneOffset.UTC) }.getOrNull()
    }

    private fun JsonObject.int(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: throw HttpError(400, "$name is missing")
    private fun JsonObject.long(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asLong
    private fun JsonObject.str(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.values(name: String): List<JsonElement> = (get(name) as? JsonArray)?.toList().orEmpty()
    private fun JsonObject.list(name: String): List<JsonObject> = values(name).map { it.asJsonObject }
    private fun JsonObject.copyWithout(vararg names: String) = deepCopy().apply { names.forEach { remove(it) } }

    /** Image names in the data become URLs of placeholder images on this server. */
    private fun absolutize(e: JsonElement) {
        when (e) {
            is JsonArray -> e.forEach(::absolutize)
            is JsonObject -> e.entrySet().forEach { entry ->
                val v = entry.value
                if (entry.key in imageKeys && v is JsonPrimitive) entry.setValue(JsonPrimitive("${url}files/img/${v.asString}.png")) else absolutize(v)
            }
        }
    }

    companion object {
        private val gson = Gson()
        private const val IN_DEVELOPMENT = 5 // a course's status while it is written (app.content.model.CourseStatus)
        private val imageKeys = setOf("image", "card_image", "preview_image", "feature_image", "background_image", "videoLink")

        /** Starts a stand-in on loopback at a free port (or the given one). */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0): StandInServer =
            StandInServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)).also { it.http.start() }

        /** The README's start command: serves until stopped; an optional argument is the port. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("Stand-in backend at ${server.url}")
        }
    }
}
