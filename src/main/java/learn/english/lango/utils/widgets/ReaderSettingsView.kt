/*
 * Presents three reader controls (a text size seek bar, a text-to-speech speed seek bar and a dark
 * mode switch) and reports user changes through ActionsListener. The constructor inflates
 * view_reader_settings, requires thirteen child views, wraps them in a ToggleSettingsBinding and
 * registers this view as the listener for binding.seekClarity, binding.seekSprite and
 * binding.switchChats. User changes arrive in onProgressChanged or onCheckedChanged, which update
 * the value labels and pass converted values to actionsListener. The setCurrentTextSize,
 * setCurrentTtsSpeed and setDarkMode methods work in the other direction: they write stored
 * settings into the controls with the listener detached, so restoring state is not reported back
 * as a user action.
 */
package learn.english.lango.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ToggleSettingsBinding
import app.content.model.PlaybackSpeed
import com.google.android.material.switchmaterial.SwitchMaterial
import learn.english.lango.huawei.R

class ReaderSettingsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Receives every forwarded change; while it is null, seek bar moves still update their labels
     * but nothing is reported.
     */
    var actionsListener: ActionsListener? = null
    private val binding: ToggleSettingsBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_reader_settings, this)

        val ivTextSizeImage = findViewById<AppCompatImageView>(R.id.ivTextSizeImage)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivTextSizeImage))
        val ivThemeImage = findViewById<AppCompatImageView>(R.id.ivThemeImage)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivThemeImage))
        val ivTtsSpeedImage = findViewById<AppCompatImageView>(R.id.ivTtsSpeedImage)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivTtsSpeedImage))
        val layoutTextSize = findViewById<ConstraintLayout>(R.id.layoutTextSize)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layoutTextSize))
        val layoutTtsSpeed = findViewById<ConstraintLayout>(R.id.layoutTtsSpeed)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layoutTtsSpeed))
        val sbTextSize = findViewById<AppCompatSeekBar>(R.id.sbTextSize)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sbTextSize))
        val sbTtsSpeed = findViewById<AppCompatSeekBar>(R.id.sbTtsSpeed)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sbTtsSpeed))
        val separator0 = findViewById<View>(R.id.separator0)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.separator0))
        val separator1 = findViewById<View>(R.id.separator1)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.separator1))
        val swTheme = findViewById<SwitchMaterial>(R.id.swTheme)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.swTheme))
        val tvTextSize = findViewById<TextView>(R.id.tvTextSize)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTextSize))
        val tvThemeTitle = findViewById<TextView>(R.id.tvThemeTitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvThemeTitle))
        val tvTtsSpeed = findViewById<TextView>(R.id.tvTtsSpeed)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTtsSpeed))

        binding = ToggleSettingsBinding(
            this,
            ivTextSizeImage,
            ivThemeImage,
            ivTtsSpeedImage,
            layoutTextSize,
            layoutTtsSpeed,
            sbTextSize,
            sbTtsSpeed,
            separator0,
            separator1,
            swTheme,
            tvTextSize,
            tvThemeTitle,
            tvTtsSpeed,
        )

        // This view handles all three controls itself, so onProgressChanged has to tell the seek
        // bars apart by id.
        binding.seekClarity.setOnSeekBarChangeListener(this)
        binding.seekSprite.setOnSeekBarChangeListener(this)
        binding.switchChats.setOnCheckedChangeListener(this)
    }

    /**
     * Both taps and programmatic isChecked changes reach this method; buttonView is ignored
     * because only one switch is registered.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        actionsListener?.onDarkModeChanged(isChecked)
    }

    /**
     * fromUser is not checked, so every progress change that reaches this listener is reported;
     * programmatic changes are kept out only because the setters detach the listener. A seek bar
     * whose id matches neither branch is ignored.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.sbTextSize -> {
                // Progress 0 corresponds to text size 10
                val textSize = progress + 10
                binding.textClarity.text = context.getString(R.string.text_size_pt, textSize)
                actionsListener?.onTextSizeChanged(textSize)
            }
            R.id.sbTtsSpeed -> {
                // Speed ids start at 1
                val speed = PlaybackSpeed.fromId(progress + 1)
                binding.textLike.text = speed.getReadableValue()

                actionsListener?.onTtsSpeedChanged(speed)
            }
        }
    }

    /**
     * Required by OnSeekBarChangeListener; values are reported continuously from onProgressChanged
     * rather than when a drag starts or stops.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * Reverses the mapping in onProgressChanged, so a size of 16 sets progress 6. The listener is
     * removed first because setting progress fires onProgressChanged, which would report the
     * restored size to actionsListener, and for the same reason the label is set by hand here.
     */
    fun setCurrentTextSize(textSize: Int) {
        binding.seekClarity.setOnSeekBarChangeListener(null)
        binding.seekClarity.progress = textSize - 10
        binding.textClarity.text = context.getString(R.string.text_size_pt, textSize)
        binding.seekClarity.setOnSeekBarChangeListener(this)
    }

    /**
     * Speed id 3 sets progress 2; as with text size, the listener is detached around the write so
     * the restored speed is not reported.
     */
    fun setCurrentTtsSpeed(ttsSpeed: PlaybackSpeed) {
        binding.seekSprite.setOnSeekBarChangeListener(null)
        binding.seekSprite.progress = ttsSpeed.id - 1
        binding.textLike.text = ttsSpeed.getReadableValue()
        binding.seekSprite.setOnSeekBarChangeListener(this)
    }

    /**
     * Setting isChecked fires the checked-change listener when the state actually changes, so the
     * listener is detached for the write and reattached afterwards.
     */
    fun setDarkMode(isDark: Boolean) {
        binding.switchChats.setOnCheckedChangeListener(null)
        binding.switchChats.isChecked = isDark
        binding.switchChats.setOnCheckedChangeListener(this)
    }

    /**
     * Each callback receives a converted value (a size in text_size_pt units, a PlaybackSpeed or a
     * checked flag) rather than raw control state.
     */
    interface ActionsListener {
        fun onTextSizeChanged(textSize: Int)
        fun onTtsSpeedChanged(ttsSpeed: PlaybackSpeed)
        fun onDarkModeChanged(isDarkMode: Boolean)
    }
}
