/*
 * Shows one multiple-choice quiz exercise from the lesson view model. When the observed current
 * exercise is a Quiz whose id matches this fragment's argument, it shuffles the correct answer
 * together with the wrong ones into generated option cells. It then sets up the media area for the
 * data kind: translation text, image, audio or video. Fields such as quizData, optionTexts,
 * optionViews, taskAudio and direction hold that state for the helpers called here and for the
 * listeners built with this fragment. A failed image load opens a no-internet dialog, and its
 * result, received in onCreate, either reloads the media or skips the exercise.
 */
package learn.english.lango.presentation.courses.lesson.quiz

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.view.setPadding
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.google.android.exoplayer2.PlaybackParameters
import dialogs.NoInternetDialog
import app.util.dpToPx as dp
import exercise.BaseExerciseFragment
import app.util.clicks
import extensions.setPaddings
import app.util.throttleFirst as throttle
import app.util.updateMargins
import extensions.updatePaddings
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentCourseQuizBinding
import app.lesson.model.direction.TranslationDirection
import learn.english.lango.domain.model.courses.exercises.Quiz
import learn.english.lango.domain.model.courses.exercises.TaskAudio
import learn.english.lango.huawei.R
import learn.english.lango.utils.video.VideoWrapper
import learn.english.lango.utils.widgets.CellState
import learn.english.lango.utils.widgets.TextCellView
import org.koin.android.ext.android.inject
import app.util.getColorFromAttr

class QuizFragment : BaseExerciseFragment(R.layout.fragment_course_quiz) {

    val binding: FragmentCourseQuizBinding by viewBinding(FragmentCourseQuizBinding::bind)

    /**
     * Read lazily from the navigation arguments, which requireArguments needs to be present; it
     * filters out current-exercise emissions that belong to other quiz fragments.
     */
    val exerciseId by lazy { QuizFragmentArgs.fromBundle(requireArguments()).exerciseId }
    val videoWrapper: VideoWrapper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Stays null until the first matching exercise arrives, so a retry result from the dialog
     * before then does nothing.
     */
    var quizData: Quiz.Data? = null
    lateinit var taskText: String
    /**
     * Set true whenever an image or video load starts; in this class it is cleared only in the
     * image onResourceReady callback.
     */
    var mediaLoading: Boolean = false
    /**
     * Kept so that a new exercise emission cancels the previous click collection before starting
     * another one, which keeps handlers from doubling up.
     */
    private var clicksJob: Job? = null

    var taskAudio: TaskAudio? = null
    /**
     * optionTexts and optionViews come from the same map call, so index i in both lists refers to
     * the same option.
     */
    var optionTexts: List<String> = emptyList()
    var optionViews: List<TextCellView> = emptyList()
    var questionText: String = ""
    var direction: TranslationDirection = TranslationDirection.TargetToSource

    companion object {
        /**
         * Audio exercises use 60 dp cells and all other kinds use 75 dp cells; both values are
         * computed once, when the companion object is initialised.
         */
        val imageHeightPx = dp(75)
        val audioHeightPx = dp(60)
    }

    /**
     * The top inset is added to the title margin, for example t = 24 gives dp(12) + 24 px. The
     * bottom padding of the scroll view changes only when b > 0, so a zero bottom inset leaves its
     * existing padding untouched.
     */
    override fun onApplyInsets(l: Int, t: Int, r: Int, b: Int) {
        binding.tvTitle.updateMargins(top = dp(12) + t)
        if (b > 0) {
            binding.svOptions.setPaddings(bottom = dp(12) + b)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than on the view, so the dialog result is still delivered
        // after the view is recreated; these key strings must match the ones NoInternetDialog
        // sends.
        setFragmentResultListener(
            "no_internet_dialog_key",
        ) { _, bundle ->
            when (bundle.getInt("action_key")) {
                // Action 1 reloads the media, with showImage for images and loadVideo for video;
                // translation and audio have nothing to reload, and any other action value is
                // ignored.
                1 -> {
                    when (val data = quizData) {
                        is Quiz.Data.Image -> showImage(data)
                        is Quiz.Data.Video -> loadVideo(data)
                        else -> {}
                    }
                }
                2 -> {
                    lessonViewModel().skipExercise()
                }
            }
        }
    }

    override fun onViewCreated(_view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(_view, savedInstanceState)
        lessonViewModel().currentExercise.observe(viewLifecycleOwner) { exercise ->
            if (exercise !is Quiz || exercise.id != exerciseId) return@observe
            // The correct answer goes first and is then shuffled, so its position gives nothing
            // away. For example, correct "cat" with wrong ["dog", "cow"] gives three cells in
            // random order.
            val options = mutableListOf(exercise.correctAnswer).apply {
                addAll(exercise.incorrectAnswers)
            }

            optionTexts = options.shuffled()
            questionText = exercise.correctAnswer
            quizData = exercise.data
            taskText = exercise.taskText
            taskAudio = exercise.taskAudio

            // Clears the cells from an earlier emission so that repeated observations do not stack
            // options.
            binding.llOptions.removeAllViews()

            val cellHeight = if (quizData is Quiz.Data.Audio) audioHeightPx else imageHeightPx

            optionViews = optionTexts.map { option ->
                TextCellView(requireContext()).apply {
                    setPadding(dp(5))
                    setText(option)
                    setAnimDuration(300L)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        cellHeight
                    )
                    // Each cell gets its own listener that carries that cell's option text.
                    setListener(
                        QuizOptionListener(
                            this@QuizFragment,
                            option
                        )
                    )
                    id = View.generateViewId()
                }.also { binding.llOptions.addView(it) }
            }

            when (val data = quizData) {
                is Quiz.Data.Translation -> {
                    binding.llTranslationContainer.visibility = View.VISIBLE
                    direction = data.translationDirection
                    binding.tvTask.text = data.task
                    // launchWhenStarted holds the speech back until the fragment is at least
                    // started.
                    lifecycleScope.launchWhenStarted { translationSpeech(this@QuizFragment, data.task) }
                    binding.btnSpeech.visibility =
                        if (direction == TranslationDirection.TargetToSource) View.VISIBLE else View.GONE
                    binding.btnSpeech.setOnClickListener { speakOption(data.task) }
                }
                is Quiz.Data.Image -> showImage(data)
                is Quiz.Data.Audio -> {
                    // The skip control is added after the option cells at the audio cell height,
                    // and it goes through the same click flow as the two speech buttons.
                    val skipBtn = TextView(requireContext()).apply {
                        id = View.generateViewId()
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            audioHeightPx
                        )
                        setText(R.string.common_skip)
                        setTextAppearance(R.style.TextAppearance_Body2_Bold)
                        setTextColor(requireContext().getColorFromAttr(R.attr.colorTextButtonText))
                        gravity = Gravity.CENTER
                        updatePaddings(left = dp(16), right = dp(16))
                    }
                    binding.llOptions.addView(skipBtn)
                    binding.tvTitle.setText(
                        if (data.translationDirection == TranslationDirection.TargetToSource)
                            R.string.courses_quiz_audio_ts_title
                        else
                            R.string.courses_quiz_audio_title
                    )
                    binding.llAudioContainer.visibility = View.VISIBLE
                    direction = data.translationDirection

                    // Cancels the previous collector before starting a new one; the same step is
                    // repeated for video.
                    clicksJob?.cancel()
                    clicksJob = clicks(
                        binding.btnAudioSpeech,
                        binding.btnAudioSpeechSlower,
                        skipBtn
                    ).throttle(500L).onEach {
                            // The click flow passes through throttle with a 500 ms window before
                            // audioClick receives the clicked view, the data and the skip button.
                            audioClick(this@QuizFragment, it, data, skipBtn)
                    }.launchIn(viewLifecycleOwner.lifecycleScope)

                    lifecycleScope.launchWhenStarted { audioSpeech(this@QuizFragment, data) }
                }
                is Quiz.Data.Video -> {
                    mediaLoading = true
                    binding.tvTitle.setText(
                        if (data.translationDirection == TranslationDirection.TargetToSource)
                            R.string.courses_quiz_audio_ts_title
                        else
                            R.string.courses_quiz_audio_title
                    )
                    binding.clVideoContainer.visibility = View.VISIBLE
                    binding.videoLoadingProgress.visibility = View.VISIBLE
                    direction = data.translationDirection
                    // The wrapper is tied to the view lifecycle and bound to this player view, and
                    // its listener gets the binding so it can update the loading and error views.
                    videoWrapper.observeLifecycle(viewLifecycleOwner.lifecycle)
                    videoWrapper.setPlayerView(binding.video)
                    videoWrapper.listener = VideoPlayerListener(binding, this)

                    clicksJob?.cancel()
                    clicksJob = clicks(
                        binding.ivVideoReplay,
                        binding.ivVideoReplaySlower
                    ).throttle(500L).onEach {
                        videoReplayClick(this@QuizFragment, it)
                    }.launchIn(viewLifecycleOwner.lifecycleScope)

                    lifecycleScope.launchWhenStarted { loadVideoTask(this@QuizFragment, data) }
                }

            }
        }
    }

    // Highlights a wrong option for a while, then puts it back to its idle state.
    suspend fun flashWrongOption(option: String) {
        // indexOf returns the first match, so if a wrong answer has the same text as another
        // option, the first cell with that text is the one that flashes.
        val cell = optionViews[optionTexts.indexOf(option)]
        cell.setState(CellState.ERROR)
        // Together the two delays keep the caller suspended for about 2.45 s: 2300 ms in the error
        // state, then 150 ms after the cell is back to idle.
        delay(2300)
        cell.setState(CellState.IDLE)
        delay(150)
    }

    /**
     * Hides any earlier error state and shows the progress indicator before handing the URI to the
     * wrapper, so retries from the dialog start from a clean loading view.
     */
    fun loadVideo(video: Quiz.Data.Video) {
        binding.videoLoadingProgress.visibility = View.VISIBLE
        binding.llVideoErrorState.visibility = View.GONE
        mediaLoading = true
        videoWrapper.load(video.taskVideo.toUri())
    }

    /**
     * Changes only the speed and keeps the current pitch; for example, 0.5f plays at half speed
     * with the same pitch. The overlay controls are hidden first.
     */
    fun setVideoSpeed(speed: Float) {
        binding.flVideoControls.visibility = View.GONE
        val player = videoWrapper.player
        val playbackParameters = player.playbackParameters
        player.playbackParameters = PlaybackParameters(
            speed,
            playbackParameters.pitch
        )
        if (!videoWrapper.player.z()) {
            videoWrapper.player.a0(0L)
            videoWrapper.player.u(true)
        }
    }

    /**
     * Forces direction to SourceToTarget whatever the data says, and returns the Glide target for
     * the load into ivImage.
     */
    fun showImage(image: Quiz.Data.Image): ViewTarget<ImageView, Drawable> {
        mediaLoading = true
        binding.tvTitle.setText(R.string.courses_quiz_image_title)

        binding.flImageContainer.visibility = View.VISIBLE
        binding.imageLoadingProgress.visibility = View.VISIBLE
        binding.llImageErrorState.visibility = View.GONE
        direction = TranslationDirection.SourceToTarget
        // Captured once so that both callbacks use the binding instance from the moment the load
        // began.
        val imageBinding = binding
        return Glide.with(this)
            .load(image.imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    imageBinding.imageLoadingProgress.visibility = View.GONE
                    imageBinding.llImageErrorState.visibility = View.VISIBLE
                    // Because both callbacks return false, Glide still carries out its own
                    // handling of the target after they run.
                    NoInternetDialog().showSafely(parentFragmentManager, "quiz_media_loading_failed")
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    imageBinding.imageLoadingProgress.visibility = View.GONE
                    mediaLoading = false
                    return false
                }
            })
            .into(binding.ivImage)
    }

    /**
     * Prefers the recorded normal-speed task audio, passing the text along with it; when there is
     * no such URL, it falls back to speaking the text under the "quiz" tag.
     */
    fun speakOption(text: String) {
        val audioUrl = taskAudio?.normalSpeed?.audioUrl
        if (audioUrl != null) {
            lessonViewModel().playAudio(text, audioUrl, null)
        } else {
            lessonViewModel().speak(text, "quiz")
        }
    }

}
