package tech.torravel.npscore.models

/**
 * Actions that can be shown: internal or store rating, NPS rating, feedback and finish.
 */
public enum class ShowAction {

    RateUsInternal,
    RateUsStore,
    NpsRate,
    NpsFeedback,
    NpsFinish,
}
