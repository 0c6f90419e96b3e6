/*
 * Declares PulseViewModel as a subclass of b that adds no members.
 */
package app.pulse.di.options

import l0.a.a.b.b

class PulseViewModel : b()
