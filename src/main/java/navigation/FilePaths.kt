package navigation

/**
 * A file's path by its id and kind ("12/audio"). The audio player's route reads its second slot as
 * a product id, so this path does not open it (README, app/home/ShowDownloadNotificationTask.kt).
 */
fun buildFilePath(fileId: Long, kind: String): String = "$fileId/$kind"
