/*
 * Navigation directions for the global book-details action, passing the book id as the Int
 * argument "bookId".
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

data class GlobalToBookDetails(
    val bookId: Int
) : NavDirections {

    override fun getActionId(): Int = R.id.global_to_book_details

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bookId", this.bookId)
        return result
    }

}
