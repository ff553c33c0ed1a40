/*
 * Renders one product card in a lazy list. Given the item scope and an index, it looks up the
 * product, derives its playback state, painter, availability, feature flag and duration, builds
 * two click callbacks, and passes them to ShowProductCard. The product list, UI state, wishlist,
 * card width and view model are fixed at construction, so only the scope and index vary per call.
 * The callbacks are cached in the composer and rebuilt only when their inputs change, so
 * recomposition reuses the same lambda instances.
 */
package app.productlist;

import androidx.compose.foundation.lazy.LazyItemScope;

import filecallbacks.FileCallback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import collectionutil.CollectionsUtilKt;

import app.mediaplayer.FileItemState;
import app.ui.util3.SideEffectFunctionsKt;
import app.util2.ConstraintScopeSizeExt;
import app.util7.ComposableFunctionsC;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.data.source.newtwork.response.Product;
import com.torvitor.android.ui.screen.productlist.ProductListViewModel;
import com.google.android.gms.internal.play_billing.B_2;

import modelcallbacks.ModelCallback;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.FourArgFunction;

import lambdas.ArityLambda;

import androidx.compose.ui.graphics.painter.Painter;

public final class ProductItemContent extends ArityLambda implements FourArgFunction {
    public final List products;
    public final State uiState;
    public final List wishlist;
    public final float cardWidth;
    public final ProductListViewModel viewModel;

    public ProductItemContent(List list, State uiState, List wishlist, float cardWidth, ProductListViewModel viewModel) {
        super(4);
        this.products = list;
        this.uiState = uiState;
        this.wishlist = wishlist;
        this.cardWidth = cardWidth;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LazyItemScope scope = (LazyItemScope) p0;
        int groupIndex = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int flags = ((Number) p3).intValue();
        // Record which arguments changed, unless the caller already did
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        // The index uses mask 48: 32 means changed and 16 means unchanged.
        if ((flags & 48) == 0) {
            flags |= composer.changed(groupIndex) ? 32 : 16;
        }
        // Skips only when scope and index are both unchanged, bit 128 is set and bit 0 is clear.
        // For example, 2 plus 16 plus 128 gives 146.
        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // groupIndex must be a valid index into products, or get throws.
            Product product = (Product) this.products.get(groupIndex);
            composer.startReplaceGroup(1680485254);
            // Only the first file is used, and file may be null, so every later use of it is
            // null-checked.
            DareFile file = (DareFile) CollectionsUtilKt.firstOrNull(product.getFiles());
            FileItemState fileItemState = SideEffectFunctionsKt.getPlaybackState(((ProductListViewState) this.uiState.getValue()).getPlayingData(), file);
            List seq1 = this.wishlist;
            Painter painter = ComposableFunctionsC.itemPainter(seq1, groupIndex, composer);
            boolean gate = SideEffectFunctionsKt.isFile(product);
            Boolean availability;
            // For file products, availability comes from B_2.S on the first file, or null without
            // one. Otherwise it comes from isAvailable.
            if (gate) {
                if(file!=null) {
                    availability= B_2.S(file);
                }else {
                    availability=null;
                }
            } else {
                availability = SideEffectFunctionsKt.isAvailable(product);

            }
            // A null availability counts as false.
            boolean coverSide = availability != null ? availability : false;
            boolean bg = SideEffectFunctionsKt.isFile(product);
            boolean feat = ConstraintScopeSizeExt.isAtOddIndex(seq1, product);
            // Duration is 0 when the product has no file.
            long dur = file!=null? file.getFileDuration() : 0;
            Modifier modifier = SideEffectFunctionsKt.applyZeroPadding(Modifier.Companion, painter);
            composer.startReplaceGroup(-638497982);
            // The non-short-circuit | runs every changed check, so the composer records all three
            // inputs even when an earlier one already changed.
            boolean block1 = composer.changedInstance(product) | composer.changedInstance(this.viewModel) | composer.changed(file);
            Object onClick = composer.rememberedValue();
            Object observer = Composer.Companion.getEmpty();
            // Builds the callback on first composition, when the slot is empty, or when an input
            // changed, then stores it for reuse.
            if (block1 || onClick == observer) {
                onClick = new FileCallback(product, this.viewModel, file, 1);
                composer.updateRememberedValue(onClick);
            }
            Function0 addBtn = (Function0) onClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-638487424);
            // Same caching for the details callback, keyed only on the view model and the product.
            boolean block2 = composer.changedInstance(this.viewModel) | composer.changedInstance(product);
            Object itemClick = composer.rememberedValue();
            if (block2 || itemClick == observer) {
                itemClick = new ModelCallback(this.viewModel, 9, product);
                composer.updateRememberedValue(itemClick);
            }
            Function0 detailsBtn = (Function0) itemClick;
            composer.endReplaceGroup();
            ComposableFunctionsC.ShowProductCard(product.getName(), product.getImageUrl(), bg, file, feat, dur, this.cardWidth, coverSide, addBtn, modifier, fileItemState, false, detailsBtn, null, false, composer, 0, 0, 26624);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
