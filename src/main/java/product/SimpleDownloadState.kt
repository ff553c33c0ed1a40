/*
 * Both settled download states as enum constants implementing app.product.ProductDownloadState.
 */
package product

import app.product.ProductDownloadState

/** Whether a file is stored on the device, when no download of it is running. */
enum class SimpleDownloadState : ProductDownloadState {
    NOT_DOWNLOADED,
    DOWNLOADED,
}
