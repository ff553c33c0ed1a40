/*
 * Coroutine body that checks the visible state once and, if it is true, launches a
 * PagerScrollCoroutine on the pager state in the same scope. create copies the captured state and
 * the continuation into a new instance and stores the scope in value. invoke chains create with
 * invokeSuspend, so this body never suspends itself and returns Unit.
 */
package app.compose;

import com.google.accompanist.pager.PagerState;
import concurrency.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowSnackbarEffect extends SuspendLambda implements Function2<Object, Object, Object> {

	/**
	 * Holds the CoroutineScope passed to create; invokeSuspend casts it back, so it must be set by
	 * create before invokeSuspend runs.
	 */
	public Object value;
	public final MutableState visibleState;
	public final PagerState repository;
	public ShowSnackbarEffect(final MutableState visibleState, final PagerState repository, Continuation continuation) {
		super(2, continuation);
		this.visibleState = visibleState;
		this.repository = repository;
	}

	@Override
	public Continuation create(Object object, Continuation continuation) {
		ShowSnackbarEffect showSnackbarEffect2 = new ShowSnackbarEffect(this.visibleState, this.repository, continuation);
		showSnackbarEffect2.value = object;
		return showSnackbarEffect2;
	}

	@Override
	public Object invoke(Object object1, Object object2) {
		CoroutineScope scope = (CoroutineScope)object1;
		Continuation continuation = (Continuation)object2;
		ShowSnackbarEffect showSnackbarEffect = (ShowSnackbarEffect)create(scope, continuation);
		ShowSnackbarEffect showSnackbarEffect1 = showSnackbarEffect;
		Unit a = Unit.INSTANCE;
		return showSnackbarEffect1.invokeSuspend(a);
	}

	@Override
	public Object invokeSuspend(Object object) {
	    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the resumed result is a failure, before any state is read.
		ResultKt.throwOnFailure(object);
		CoroutineScope s2 = (CoroutineScope)value;
		boolean visible = (Boolean)this.visibleState.getValue();
		// The state is read once per run; turning it true later launches nothing unless this
		// effect is run again.
		if (visible) {
				PagerState repo = this.repository;
				// The child coroutine runs on its own; this method returns right away without
				// waiting for the scroll.
				CoroutineBuilders.launch(s2, null, 0, new PagerScrollCoroutine(repo), 3);
			}
		Unit unit = Unit.INSTANCE;
		return unit;
	}
}
