/*
 * ViewModel factory that passes the requested model's Java class to M8.h_2.z and returns the
 * result; creation extras are never read.
 */
package A2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

object b_2 : ViewModelProvider.Factory {

	override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
		return M8.h_2.z(modelClass.java)
	}
}
