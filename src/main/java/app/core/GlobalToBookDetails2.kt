/*
 * Navigation directions with the same "bookId" argument as GlobalToBookDetails, but bound to the
 * separate action global_to_book_details_2.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R

data class GlobalToBookDetails2(
    val bookId: Int
) : NavDirections {

    override fun getActionId(): Int = R.id.global_to_book_details_2

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bookId", this.bookId)
        return result
    }

}
