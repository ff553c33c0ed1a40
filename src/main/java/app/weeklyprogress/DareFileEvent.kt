/*
 * A WeeklyProgressEvent that carries a single DareFile as its payload.
 */
package app.weeklyprogress

import com.torvitor.android.data.source.newtwork.response.DareFile

class DareFileEvent(val dareFile: DareFile) : WeeklyProgressEvent()
