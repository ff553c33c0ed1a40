package app.ui

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast

/** Shows [message] briefly as a toast. */
fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/** Shows an alert with [title] and [message] and an OK button that closes it. */
fun showDialog(context: Context, title: String, message: String) {
    AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
}
