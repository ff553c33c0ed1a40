/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.torvitor.android.ui.screen.board

import androidx.lifecycle.ViewModel

class BoardViewModel : ViewModel()
