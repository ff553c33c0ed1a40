/*
 * Coroutine body that sets two flags in the home view model's UI state to false and then reports a
 * stale event. create copies the captured view model and callback into a fresh instance. invoke
 * builds that instance and runs invokeSuspend directly. invokeSuspend runs to completion without
 * ever suspending.
 */
package app.home;

import com.torvitor.android.ui.screen.home.HomeViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel $viewModel;
    public final Function1 $onEvent;

    public HomeLoadCoroutine(HomeViewModel homeViewModel, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeViewModel;
        this.$onEvent = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeLoadCoroutine(this.$viewModel, this.$onEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((HomeLoadCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reads the current state once and passes every field back unchanged, except the fifth and
        // tenth arguments, which are both forced to false.
        HomeState s = this.$viewModel.getUiState().getValue(); this.$viewModel.updateState(s.getCategoryPair(), s.getCategory(), s.isLoading(), s.getWebinar(), false, s.getHasFeaturedStory(), s.getPromptToDisplay(), s.getWeeklyHighlights(), s.isHighlightsLoading(), false, s.getHomeBlocks(), s.isLoadingDaily(), s.getVallaRel(), s.getUser());
        SimpleState stale = SimpleState.stale;
        // The event is sent only after the state update, so listeners that read the view model
        // then find both flags already cleared.
        this.$onEvent.invoke(stale);
        return Unit.INSTANCE;
    }
}
