package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import learn.english.lango.huawei.R
import learn.english.lango.presentation.auth.model.Source
import learn.english.lango.presentation.auth.sign_up.SignUpFragment

/**
 * Opens sign-up in graph_auth; its arguments are also the start arguments of the signUp destination.
 */
data class ActionGlobalOpenSignUp(
    val state: SignUpFragment.State,
    val source: Source
) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_open_sign_up

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Both are enums, so they go in as Serializable, as SignUpFragmentArgs reads them.
        result.putSerializable("state", state)
        result.putSerializable("source", source)
        return result
    }
}
