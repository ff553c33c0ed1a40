/*
 * Builds view models for a ViewModelProvider, with data choosing the model. Values 0 to 2 build
 * fixed types in the plain Class overload, 3 builds P_2 in the extras overload, and other values
 * go through ComposeHelpers. The KClass overload hands values 0 to 3 to the default
 * implementation. It sends other values to the Class-with-extras overload, which in turn ends at
 * create(modelClass).
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import downloads.DownloadsRepository
import helpers.ComposeHelpers
import settings.SettingsViewModel
import w2.P_2
import kotlin.reflect.KClass

// `data` selects which view model this factory builds.
open class ViewModelFactory(
  @JvmField val data: Int,
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return when (data) {
      0 -> DefaultViewModel() as T
      1 -> SettingsViewModel() as T
      2 -> DownloadsRepository(true) as T
      // Value 3 defers to the interface default here; its own model is built only in the extras
      // overload.
      3 -> super.create(modelClass)
      else -> ComposeHelpers.createViewModelInstance(modelClass) as T
    }
  }

  final override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
    return when (data) {
      0, 1, 2, 3 -> super.create(modelClass, extras)
      else -> create(modelClass.java, extras)
    }
  }

  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    @Suppress("UNCHECKED_CAST")
    return when (data) {
      0, 1, 2 -> super.create(modelClass, extras)
      3 -> P_2() as T
      else -> create(modelClass)
    }
  }

  companion object {
    /**
     * Shared instance that starts as null and can be reassigned by any caller.
     */
    @JvmField
    var instance: ViewModelFactory? = null
  }
}
