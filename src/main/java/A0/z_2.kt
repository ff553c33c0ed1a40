/*
 * Casts the argument to MotionEvent, passes it to owner.d, and returns Unit.
 */
package A0

import android.view.MotionEvent

import kotlin.jvm.functions.Function1

class z_2(val owner: B_2, val kind: Int) : Function1<Any?, Any?> {

	override fun invoke(event: Any?): Any? {
		owner.d.invoke(event as MotionEvent)
		return Unit
	}
}
