/*
 * Base ContentProvider whose five data operations all throw. Subclasses must still implement
 * onCreate, which ContentProvider declares abstract, and override only the operations they need.
 */
package app.lifecycle.tracker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

abstract class UnsupportedContentProvider: ContentProvider() {
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Thrown for every uri and argument, so reaching any of these methods without an override
        // always fails.
        throw Exception("unimplemented")
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        throw Exception("unimplemented")
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw Exception("unimplemented")
    }
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw Exception("unimplemented")
    }
    override fun getType(uri: Uri): String? {
        throw Exception("unimplemented")
    }
}
