package navigation

/**
 * The arguments of flow_file_details/{categoryName}/{dareFileId}/{isFileDetailsVisible}/
 * {isCategoryFile}/{isFileFavorite}/{productId}, this string being the category name.
 */
fun String.formatFileMessage(
    dareFileId: Long,
    isFileDetailsVisible: Boolean,
    isCategoryFile: Boolean = false,
    isFileFavorite: Boolean = false,
    productId: Int,
): String = "$this/$dareFileId/$isFileDetailsVisible/$isCategoryFile/$isFileFavorite/$productId"
