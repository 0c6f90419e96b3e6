/*
 * A function object that maps its argument to that argument's P(1) result.
 */
package app.training.review

import q0.f.a.d_2

object NextDayMapper : (d_2) -> d_2 {

    override fun invoke(repeatDay: d_2) = repeatDay.P(1)
}
