/*
 * Casts each observed value to a StoryLine and shows its translation, turned from HTML into text,
 * in the view's content TextView.
 */
package lesson.story

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.lesson.exercise.StoryLine
import app.lesson.exercise.translation
import app.util.toHtml
import learn.english.lango.huawei.R

class StoryTextObserver<T>(private val view: View) : Observer<T> {

    override fun onChanged(t: T?) {
        t as StoryLine
        view.findViewById<TextView>(R.id.tvContent)!!.text = t.translation.toHtml()
    }
}
