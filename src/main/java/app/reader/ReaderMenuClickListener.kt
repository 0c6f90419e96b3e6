/*
 * Handles reader toolbar menu clicks. Settings logs an event and opens the settings, while the
 * audiobook item toggles playback through the view model's isAudioPlaying flag.
 */
package app.reader

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import learn.english.lango.huawei.R
import d.a.a.a.n.reader.PopupEvent.ToggleEvent
import learn.english.lango.presentation.reader.ReaderFragment

class ReaderMenuClickListener(val fragment: ReaderFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                fragment.viewModel
                        .analyticsManager.logEvent("fr_reader_sets_click")
                fragment.viewModel
                        .showSettings()
            }
            R.id.action_audiobook -> with(fragment.viewModel) {
                if (isAudioPlaying) {
                    stopAudio()
                } else {
                    // The flag is set before the toggle event is emitted, so the next tap takes
                    // the stopAudio branch.
                    isAudioPlaying = true
                    analyticsManager.logEvent("fr_reader_audio_play_click")
                    popupEvents.value = ToggleEvent(true)
                }
            }
        }
        // Every click is reported as handled, including ids that match neither branch.
        return true
    }
}
