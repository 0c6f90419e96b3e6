package app.training

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.core.ApiEnvironment
import app.data.repository.VocabularyRepository
import app.di.resetWorkManager
import app.domain.interactors.InsertOrUpdateVocabularyItemInteractor
import app.domain.model.LearningStatus
import app.main.core.ui.base.TrainingFragment
import app.training.screens.TranslationQuizScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.database.AppDatabase
import learn.english.lango.domain.model.vocabulary.VocabularyItemType
import learn.english.lango.huawei.R
import learn.english.lango.presentation.main.AppStartTest
import learn.english.lango.presentation.training.TrainingRootFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Learn from the Vocabulary tab over five words in the database: welcome, explore, match five,
 * the translation quizzes, then the finished screen, with each word's progress saved.
 */
@RunWith(RobolectricTestRunner::class)
class LearnTrainingTest {

    private val server = StandInServer.start(0).also { System.setProperty(ApiEnvironment.API_URL_PROPERTY, it.url) }

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
        server.stop()
    }

    private fun idleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun learnRunsOverTheSavedWordsToTheFinishedScreenAndSavesTheirProgress() {
        AppStartTest.saveReturningUser()
        val db = GlobalContext.get().get<AppDatabase>()
        val words = listOf("go", "run", "eat", "sleep", "read")
        val insertOrUpdate = InsertOrUpdateVocabularyItemInteractor(GlobalContext.get().get<VocabularyRepository>())
        words.forEachIndexed { i, word ->
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO word_translation (id, lemma, forms, translations, is_train_with_image) VALUES (?, ?, '', '', 0)",
                arrayOf(i + 1, word)
            )
            runBlocking { insertOrUpdate(InsertOrUpdateVocabularyItemInteractor.Params(i + 1, LearningStatus.LEARNING, VocabularyItemType.Word)) }
        }
        val activity = AppStartTest.launchActivityThroughSplash()
        val rootNav = activity.findNavController(R.id.navHostFragmentRoot)

        // Vocabulary tab, then Learn.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.vocabulary
        idleUntil("the Learn button") { activity.findViewById<View>(R.id.btnLearn)?.isShown == true }
        activity.findViewById<View>(R.id.btnLearn)!!.performClick()
        idleUntil("the training") { rootNav.currentDestination?.id == R.id.training }

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentRoot)!!
        idleUntil("the training root") { host.childFragmentManager.primaryNavigationFragment is TrainingRootFragment }
        val root = host.childFragmentManager.primaryNavigationFragment as TrainingRootFragment
        val trainingNav = NavHostFragment.findNavController(root)
        fun screen(): Fragment? = root.childFragmentManager.primaryNavigationFragment
        idleUntil("the welcome screen") { trainingNav.currentDestination?.id == R.id.trainingWelcome && screen()?.view != null }
        val viewModel = (screen() as TrainingFragment).viewModel
        assertEquals(words.toSet(), viewModel.trainingItems.value!!.map { it.text }.toSet())

        screen()!!.requireView().findViewById<View>(R.id.btnStartLearning)!!.performClick()
        idleUntil("explore new words") { trainingNav.currentDestination?.id == R.id.exploreNewWords && screen()?.view != null }
        screen()!!.requireView().findViewById<View>(R.id.btnStartTraining)!!.performClick()
        idleUntil("match five") { trainingNav.currentDestination?.id == R.id.pelteVio && screen()?.view != null }
        viewModel.trainingItems.value!!.forEach { viewModel.onPairMatched(it) }

        // Ten quizzes, each word both ways, every answer right.
        repeat(10) {
            idleUntil("quiz ${it + 1}") { trainingNav.currentDestination?.id == R.id.translationQuiz && screen()?.view != null }
            val quiz = viewModel.screenToDisplay.value as TranslationQuizScreen
            viewModel.recordAnswer(quiz.translationQuizType, quiz.vocabularyItem)
            viewModel.showNextScreen()
        }
        idleUntil("the finished screen") { trainingNav.currentDestination?.id == R.id.trainingFinished && screen()?.view != null }

        // Every word went up one box with no mistakes.
        db.openHelper.readableDatabase.query("SELECT box_num, mistakes, last_learn_date FROM vocabulary_words").use {
            assertEquals(5, it.count)
            while (it.moveToNext()) {
                assertEquals(1, it.getInt(0))
                assertEquals(0, it.getInt(1))
            }
        }
    }
}
