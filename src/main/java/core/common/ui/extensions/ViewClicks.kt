package core.common.ui.extensions

import android.view.View
import app.util.clicks

/** The view's clicks as a flow: [clicks] under the name the onboarding screens call. */
fun View.onClick() = clicks()
