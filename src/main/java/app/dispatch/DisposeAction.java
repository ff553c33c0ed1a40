/*
 * Disposal handle whose dispose undoes one earlier registration, chosen by kind. target is the
 * owner and value is what was registered. Depending on kind, dispose removes an entry from a
 * collection, unregisters callbacks from the application context, detaches view listeners, ends a
 * hover interaction or marks nav entries' transitions complete. Because kind is final, each
 * instance performs exactly one kind of cleanup. Both references are captured at construction, so
 * dispose needs no other input.
 */
package app.dispatch;

import runtime.ComposeStateHolder;
import runtime.DisposableResult;
import runtime.MutableFloatHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import insets.ViewInsetsApi;
import insets.ViewInsetsRegistry;
import interaction.HoverEnd;
import interaction.HoverStart;
import interaction.InteractionSource;
import layout.InsetsHolder;
import lazy.PrefetchQueue;
import lifecycle.StateObserver;
import navcompose.EntryNavigator;
import navigation.NavEntry;
import text.CallbackHost;
import ui.ConfigurationCallbacks;
import ui.TrimMemoryCallbacks;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class DisposeAction implements DisposableResult {

    // Selects which cleanup this instance performs.
    public final int kind;
    public final Object target;
    public final Object value;

    public DisposeAction(Object target, int kind, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        
    }

    @Override
    public final void dispose() {

        switch (kind) {
            case 0:
                ((VisibilityState) this.target).pendingActions.remove((AnimationEntry) this.value);
                return;

            case 1:
                ((TransitionRegistry) this.target).childRegistries.remove((TransitionRegistry) this.value);
                return;

            case 2:
                TransitionRegistry observer = (TransitionRegistry) this.target;
                AppService appService = (AppService) this.value;
                // The repository is read from the service's state when dispose runs. If that state
                // is null or has no user service, nothing is removed.
                StorageRepository storageRepository = (StorageRepository) appService.state.getValue();
                UserService userService;
                if (storageRepository != null && (userService = storageRepository.userService) != null) {
                    observer.userServices.remove(userService);
                }
                return;

            case 3:
                ((TransitionRegistry) this.target).userServices.remove((UserService) this.value);
                return;

            case 4:
                InsetsHolder holder = (InsetsHolder) this.target;
                // The holder counts its users, and only the dispose that brings the count to 0
                // clears the insets listener, the animation callback and the attach listener from
                // the view. Example: with accessCount 2, the first dispose leaves 1 and detaches
                // nothing, and the second leaves 0 and detaches all three.
                int count = holder.accessCount - 1;
                holder.accessCount = count;
                if (count == 0) {
                    WeakHashMap weakHashMap = ViewInsetsRegistry.viewMap;
                    View view = (View) this.value;
                    ViewInsetsApi.setApplyInsetsListener(view, null);
                    ViewInsetsRegistry.setAnimationCallback(view, null);
                    view.removeOnAttachStateChangeListener(holder.attachListener);
                    return;
                }
                return;

            case 5:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks) this.value);
                return;

            case 6:
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks((TrimMemoryCallbacks) this.value);
                return;

            case 7:
                ((PrefetchQueue) this.target).pending.add(this.value);
                return;

            case 8:
                MutableFloatHolder state = (MutableFloatHolder) this.target;
                // Acts only while the state holds a HoverStart. It emits the matching HoverEnd
                // when a source is given, then clears the state even if the source is null, so a
                // second dispose does nothing.
                HoverStart hoverStart = (HoverStart) state.getValue();
                if (hoverStart != null) {
                    HoverEnd hoverEnd = new HoverEnd(hoverStart);
                    InteractionSource source = (InteractionSource) this.value;
                    if (source != null) {
                        source.tryEmit(hoverEnd);
                    }
                    state.setValue(null);
                    return;
                }
                return;

            case 9:
                ((CallbackHost) this.target).callbacks.remove((Function1) this.value);
                return;

            case 10:
                ((NavEntry) this.target).lifecycle.removeObserver((StateObserver) this.value);
                return;

            case 11:
                ComposeStateHolder composeStateHolder = (ComposeStateHolder) this.target;
                // Walks the list the holder contains when dispose runs and marks each entry's
                // transition complete on the navigator's state.
                for (final NavEntry item : (List<NavEntry>) composeStateHolder.getValue()) {
                    ((EntryNavigator) this.value).navigatorState().markTransitionComplete(item);
                }
                return;

            // Any kind above 11 removes the global layout listener from the view's tree observer.
            default:
                ((View) this.target).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this.value);
        }
    }
}
