/*
 * Handles slider changes on the onboarding language-domain screen. Each call vibrates, truncates
 * the slider's float to an int grade, and writes new LearningGoalsGrades into the sign-up user
 * held in the flow view model's signUpParams LiveData. Kind picks which of the four goals is
 * replaced with GoalLevel.Companion.fromGrade; the other goals are copied from the current grades:
 * 0 speaking, 1 listening, 2 reading, 3 writing. Nothing is written when the current user or its
 * goalsGrades is null.
 */
package unnamed;

import app.content.model.GoalLevel;
import app.content.model.LearningGoalsGrades;
import app.onboarding.profile.OnboardingUser;
import app.onboarding.profile.OnboardingUserGrades;
import app.onboarding.viewmodel.ObRootViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import learn.english.lango.presentation.onboarding.language_domains.ObLanguageDomainFragment;

public final class LanguageDomainSliderListener extends Lambda implements Function1 {

    public final int kind;
    /**
     * Must be an ObLanguageDomainFragment, because it is cast on each call.
     */
    public final Object fragment;
    public final Object extra;

    public LanguageDomainSliderListener(int kind, Object fragment, Object extra) {
        // super(1) makes this a one-argument Kotlin lambda; invoke expects a Number.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        // Any kind other than 0 to 3 throws a NullPointerException.
                        throw null;
                    }
                    float sliderValue = ((Number) value).floatValue();
                    ((ObLanguageDomainFragment) fragment).getFlowViewModel().getVibratorManager().vibrate();
                    ObRootViewModel viewModel = ((ObLanguageDomainFragment) fragment).getFlowViewModel();
                    // The cast truncates toward zero, e.g. 2.9f gives grade 2 and -0.5f gives 0.
                    int domainIndex = (int) sliderValue;
                    OnboardingUser currentUser = (OnboardingUser) viewModel.getSignUpParams().getValue();
                    if (currentUser != null) {
                        // The grades come from this first read; the user is read again below and
                        // rebuilt around them.
                        LearningGoalsGrades grades = currentUser.goalsGrades;
                        if (grades != null) {
                            MutableLiveData<OnboardingUser> liveData = viewModel.getSignUpParams();
                            OnboardingUser user = (OnboardingUser) liveData.getValue();
                            if (user != null) {
                                // Only the first copy slot changes, the one the other kinds fill
                                // from goalWriting.
                                LearningGoalsGrades updatedGrades = grades.copy(GoalLevel.Companion.fromGrade(domainIndex), grades.goalReading, grades.goalSpeaking, grades.goalListening);
                                user = OnboardingUserGrades.withGoalsGrades(user, updatedGrades);
                            } else {
                                // If the second read is null, null is written back into
                                // signUpParams.
                                user = null;
                            }
                            // LiveData.setValue must be called on the main thread, so this
                            // listener must run there.
                            liveData.setValue(user);
                        }
                    }
                    return Unit.INSTANCE;
                }
                float sliderValue = ((Number) value).floatValue();
                ((ObLanguageDomainFragment) fragment).getFlowViewModel().getVibratorManager().vibrate();
                ObRootViewModel viewModel = ((ObLanguageDomainFragment) fragment).getFlowViewModel();
                int domainIndex = (int) sliderValue;
                OnboardingUser currentUser = (OnboardingUser) viewModel.getSignUpParams().getValue();
                if (currentUser != null) {
                    LearningGoalsGrades grades = currentUser.goalsGrades;
                    if (grades != null) {
                        MutableLiveData<OnboardingUser> liveData = viewModel.getSignUpParams();
                        OnboardingUser user = (OnboardingUser) liveData.getValue();
                        if (user != null) {
                            // Kind 2 replaces the second slot, which the other kinds fill from
                            // goalReading.
                            LearningGoalsGrades updatedGrades = grades.copy(grades.goalWriting, GoalLevel.Companion.fromGrade(domainIndex), grades.goalSpeaking, grades.goalListening);
                            user = OnboardingUserGrades.withGoalsGrades(user, updatedGrades);
                        } else {
                            user = null;
                        }
                        // Publishes the rebuilt user, or null, to every observer of signUpParams.
                        liveData.setValue(user);
                    }
                }
                return Unit.INSTANCE;
            }
            float sliderValue = ((Number) value).floatValue();
            ((ObLanguageDomainFragment) fragment).getFlowViewModel().getVibratorManager().vibrate();
            ObRootViewModel viewModel = ((ObLanguageDomainFragment) fragment).getFlowViewModel();
            int domainIndex = (int) sliderValue;
            OnboardingUser currentUser = (OnboardingUser) viewModel.getSignUpParams().getValue();
            if (currentUser != null) {
                LearningGoalsGrades grades = currentUser.goalsGrades;
                if (grades != null) {
                    MutableLiveData<OnboardingUser> liveData = viewModel.getSignUpParams();
                    OnboardingUser user = (OnboardingUser) liveData.getValue();
                    if (user != null) {
                        // Kind 1 replaces the fourth slot, which the other kinds fill from
                        // goalListening.
                        LearningGoalsGrades updatedGrades = grades.copy(grades.goalWriting, grades.goalReading, grades.goalSpeaking, GoalLevel.Companion.fromGrade(domainIndex));
                        user = OnboardingUserGrades.withGoalsGrades(user, updatedGrades);
                    } else {
                        user = null;
                    }
                    liveData.setValue(user);
                }
            }
            return Unit.INSTANCE;
        }
        float sliderValue = ((Number) value).floatValue();
        ((ObLanguageDomainFragment) fragment).getFlowViewModel().getVibratorManager().vibrate();
        ObRootViewModel viewModel = ((ObLanguageDomainFragment) fragment).getFlowViewModel();
        int domainIndex = (int) sliderValue;
        OnboardingUser currentUser = (OnboardingUser) viewModel.getSignUpParams().getValue();
        if (currentUser != null) {
            LearningGoalsGrades grades = currentUser.goalsGrades;
            if (grades != null) {
                MutableLiveData<OnboardingUser> liveData = viewModel.getSignUpParams();
                OnboardingUser user = (OnboardingUser) liveData.getValue();
                if (user != null) {
                    // Kind 0 replaces the third slot, which the other kinds fill from
                    // goalSpeaking.
                    LearningGoalsGrades updatedGrades = grades.copy(grades.goalWriting, grades.goalReading, GoalLevel.Companion.fromGrade(domainIndex), grades.goalListening);
                    user = OnboardingUserGrades.withGoalsGrades(user, updatedGrades);
                } else {
                    user = null;
                }
                liveData.setValue(user);
            }
        }
        // Unit.INSTANCE is returned whether or not the grades changed.
        return Unit.INSTANCE;
    }
}
