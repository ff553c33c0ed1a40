package app.vallarel;

import coroutines.Scope;

import datasource.DataSpec;

import callbacks.CacheCallback;

import cache.CacheWriter;

import stdlib.Result;
import stdlib.ResultKt;

import android.net.Uri;

import app.dispatch3.MultiTypeDispatcher;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import holders.CacheListener;
import holders.ResultHolder;

import logging.Logger2;

/**
 * Caches the contents at one file's URL through the view model's data source factory. The listener
 * and the file are handed to CacheCallback.
 */
public final class CacheDareFileJob extends SuspendLambda implements Function2 {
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

    /**
     * Each run gets a fresh instance. The coroutine scope arrives as the receiver and is read back
     * in invokeSuspend.
     */
    @Override
    public final Continuation create(Continuation continuation, Object object) {
        VallaRelViewModel vallaRelViewModel = this.model;
        CacheListener cacheListener = this.listener;
        CacheDareFileJob cacheDareFileJob = new CacheDareFileJob(this.file, vallaRelViewModel, cacheListener, continuation);
        cacheDareFileJob.receiver = object;
        return cacheDareFileJob;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope)object;
        return ((CacheDareFileJob)create((Continuation)object2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any caching starts.
        ResultKt.throwOnFailure(object);
        Scope scope = (Scope)this.receiver;
        DareFile dareFile = this.file;
        VallaRelViewModel vallaRelViewModel = this.model;
        CacheListener cacheListener = this.listener;
        Object result;
        // There is no suspension point here. Any throw from parsing, setup or caching is returned
        // as a failed Result instead of propagating.
        try {
            Result.Companion companion = Result.companion;
            Uri uri = Uri.parse(dareFile.fileUrl);
            DataSpec dataSpec = new DataSpec(uri);
            // The holder is created before the writer so the callback can be given it. The writer
            // is stored into it afterwards.
            ResultHolder resultHolder = new ResultHolder(0);
            CacheCallback cacheCallback = new CacheCallback(scope, resultHolder, cacheListener, dareFile);
            resultHolder.value = new CacheWriter(vallaRelViewModel.dataSourceFactory, dataSpec, cacheCallback);
            MultiTypeDispatcher logger = Logger2.INSTANCE;
            logger.setLogTag("FileCache");
            MultiTypeDispatcher.broadcastError();
            ((CacheWriter)resultHolder.value).cache();
            logger.setLogTag("FileCache");
            MultiTypeDispatcher.broadcastError();
            result = Unit.INSTANCE;
        }
        catch (Throwable throwable) {
            Result.Companion companion = Result.companion;
            result = ResultKt.createFailure(throwable);
        }
        return new Result<>(result);
    }
}
