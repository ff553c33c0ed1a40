/*
 * Renders one page of a pager. It maps the pager's page number onto an index in files, builds a
 * 350-sized clickable modifier and draws the file with TextParser.fileItem. Only page is tracked
 * in the change bits, in group 0x70. The check 0x91 == 144 needs bit 0 clear and both bits 0x10
 * and 0x80 set. A remembered ClickLambda hands the page's file to onFileClick.
 */
package app.compose

import actions.ClickLambda
import com.torvitor.android.data.source.newtwork.response.DareFile
import files.TextParser
import kotlin.Unit
import kotlin.Function0
import kotlin.Function1
import V.*

class FilePagerPage(
    private val pageCount: Int,
    private val files: List<DareFile>,
    private val onFileClick: Function1<DareFile, Unit>
) : Function4<W7.s_2, Int, V.r_2, Int, Unit> {

    override fun invoke(
        pagerScope: W7.s_2,
        page: Int,
        composer: V.r_2,
        changed: Int
    ) {
        val dirty = if (changed and 0x30 == 0) changed or (if (composer.e(page)) 32 else 16) else changed
        if (dirty and 0x91 == 144 && composer.G()) {
            composer.V()
        } else {
            // Maps the virtual (looping) page index onto the file list.
            var currentPage = page - 1073741823
            if (pageCount != 0) {
                // Example: with pageCount 3, page 1073741824 gives 1 and stays 1, while page
                // 1073741822 gives -1, which floorMod turns into 2.
                currentPage = Math.floorMod(currentPage, pageCount)
            }
            val file = files[currentPage]
            val name = file.name
            val isLocal = file.isLocal
            val sizedModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 350f)

            composer.c0(-184819517)
            val onClick = onFileClick
            // The ClickLambda is rebuilt when composer.g returns true for onFileClick or for file,
            // or when the slot holds V.n_2.a. Otherwise the remembered one is reused.
            val invalid = composer.g(onClick) or composer.g(file)
            var remembered = composer.Q()
            if (invalid || remembered == V.n_2.a) {
                remembered = ClickLambda(onClick, file, 2)
                composer.m0(remembered)
            }
            val clickHandler = remembered as Function0<Unit>
            composer.s(false)

            // The remembered handler is passed into the modifier, so fileItem receives the click
            // handling only through finalModifier. changed 0 is given to fileItem.
            val finalModifier = androidx.compose.foundation.a_2.d(null, sizedModifier, false, clickHandler, 7)

            TextParser.fileItem(
                name,
                file.description,
                file.imageUrl,
                file.mediaType,
                isLocal,
                finalModifier,
                composer,
                0
            )
        }
    }
}
