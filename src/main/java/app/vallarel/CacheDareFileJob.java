/*
 * Coroutine body that writes the data at one DareFile's URL into a cache through a media3
 * CacheWriter. create copies the captured file, view model and listener into a fresh instance and
 * stores the scope as receiver; invoke chains create and invokeSuspend. The body has no suspension
 * point: cache() runs to completion on the calling thread. Any throwable becomes a failed Result
 * that is returned instead of thrown.
 */
package app.vallarel;

import kotlinx.coroutines.CoroutineScope;

import androidx.media3.datasource.DataSpec;

import callbacks.CacheCallback;

import androidx.media3.datasource.cache.CacheWriter;

import kotlin.Result;
import kotlin.ResultKt;

import android.net.Uri;

import app.events.BroadcastKt;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import holders.CacheListener;
import holders.ResultHolder;

import timber.log.Timber;

public final class CacheDareFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create to the CoroutineScope; invokeSuspend casts it back and passes it to the
     * callback.
     */
    public Object receiver;
    public final DareFile file;
    public final VallaRelViewModel model;
    public final CacheListener listener;

    public CacheDareFileJob(DareFile dareFile, VallaRelViewModel vallaRelViewModel, CacheListener cacheListener, Continuation continuation) {
        super(2, continuation);
        this.file = dareFile;
        this.model = vallaRelViewModel;
        this.listener = cacheListener;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        VallaRelViewModel vallaRelViewModel = this.model;
        CacheListener cacheListener = this.listener;
        CacheDareFileJob cacheDareFileJob = new CacheDareFileJob(this.file, vallaRelViewModel, cacheListener, continuation);
        cacheDareFileJob.receiver = object;
        return cacheDareFileJob;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope scope = (CoroutineScope)object;
        return ((CacheDareFileJob)create(scope, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure before the body runs.
        ResultKt.throwOnFailure(object);
        CoroutineScope scope = (CoroutineScope)this.receiver;
        DareFile dareFile = this.file;
        VallaRelViewModel vallaRelViewModel = this.model;
        CacheListener cacheListener = this.listener;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Uri uri = Uri.parse(dareFile.getFileUrl());
            DataSpec dataSpec = new DataSpec(uri);
            // The holder is made before the writer so the callback can be built first and reach
            // the writer later through value.
            ResultHolder resultHolder = new ResultHolder(0);
            CacheCallback cacheCallback = new CacheCallback(scope, resultHolder, cacheListener, dareFile);
            // The callback serves as the writer's progress listener, and a null buffer makes
            // CacheWriter allocate its own.
            resultHolder.value = new CacheWriter(vallaRelViewModel.dataSourceFactory, dataSpec, null, cacheCallback);
            Timber.Forest logger = Timber.Forest;
            logger.tag("FileCache");
            BroadcastKt.broadcastError();
            ((CacheWriter)resultHolder.value).cache();
            logger.tag("FileCache");
            BroadcastKt.broadcastError();
            result = Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        return result;
    }
}
