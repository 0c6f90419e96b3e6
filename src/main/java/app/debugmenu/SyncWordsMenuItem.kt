/*
 * Declares an internal debug menu item built from a DebugMenuInitializer, adding no members.
 */
package app.debugmenu

import learn.english.lango.presentation.debug_menu.DebugMenuInitializer

internal class SyncWordsMenuItem(initializer: DebugMenuInitializer) : l0.a.a.a.a.a_2
