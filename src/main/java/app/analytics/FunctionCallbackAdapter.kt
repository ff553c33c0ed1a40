/*
 * Forwards both LiveData changes and activity results, unchanged, to a single lambda.
 */
package app.analytics

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer

class FunctionCallbackAdapter(val callback: (Any?) -> Unit) :
    Observer<Any?>, ActivityResultCallback<ActivityResult> {
    override fun onChanged(p0: Any?) {
        callback(p0)
    }

    override fun onActivityResult(result: ActivityResult) {
        callback(result)
    }
}
