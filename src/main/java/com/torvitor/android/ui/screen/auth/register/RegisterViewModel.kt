/*
 * ViewModel that holds only a BaseUrlHolder and has no state or methods of its own.
 */
package com.torvitor.android.ui.screen.auth.register

import androidx.lifecycle.ViewModel
import app.config.BaseUrlHolder

class RegisterViewModel(
    val baseUrlHolder: BaseUrlHolder,
) : ViewModel() {

}
