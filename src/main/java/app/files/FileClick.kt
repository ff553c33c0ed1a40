/*
 * A DragCancelAction carrying one DareFile; equality compares that file.
 */
package app.files

import com.torvitor.android.data.source.newtwork.response.DareFile

data class FileClick(val file: DareFile) : DragCancelAction
