/*
 * One comparator class covers many unrelated sort orders and picks its rule from the kind passed
 * at construction. compare casts both arguments to the type that its kind expects, so each
 * instance must only be used on lists of that type. Kinds 3, 6 and 12 and the default branch sort
 * in descending order. The rest sort ascending, and kind 5 applies a multi-step ordering.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.HomeBlock;

import charsets.CharsetOrder;

import comparison.Comparisons;

import indexing.IndexedEntry;

import keys.KeyedEntry;

import notification.Notification;

import ordering.OrderedEntry;

import prefetch.PrefetchTask;

import priority.PriorityEntry;

import ranking.RankedEntry;

import scoring.ScoredEntry;

import viewsupport.ViewDepth;
import viewsupport.ViewRegistry;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.WeakHashMap;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    /**
     * Values 0 to 13 select a specific rule; any other value falls through to the Pair ordering.
     */
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int kind = this.kind;
        int result = 1;
        int tieResult = 0;
        switch (kind) {
            case 0:
                HomeBlock homeBlock = (HomeBlock) obj;
                HomeBlock homeBlock2 = (HomeBlock) obj2;
                return Comparisons.compareValues(homeBlock.order, homeBlock2.order);
            case 1:
                Notification notification = (Notification) obj;
                Notification notification2 = (Notification) obj2;
                return Comparisons.compareValues(notification.type.order, notification2.type.order);
            case 2:
                RankedEntry rankedEntry = (RankedEntry) obj;
                RankedEntry rankedEntry2 = (RankedEntry) obj2;
                // Plain subtraction gives ascending rank; kinds 7, 8, 10 and 11 use the same
                // difference form.
                return rankedEntry.rank - rankedEntry2.rank;
            case 3:
                ScoredEntry scoredEntry = (ScoredEntry) obj;
                ScoredEntry scoredEntry2 = (ScoredEntry) obj2;
                // The operands are reversed, so higher scores sort first: scores 9 and 4 give 4 -
                // 9 = -5, which places the 9 earlier.
                return scoredEntry2.score() - scoredEntry.score();
            case 4:
                return ((Long) obj).compareTo((Long) obj2);
            case 5:
                // Tasks with a RecyclerView first, then immediate ones, then by velocity and distance
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask task2 = (PrefetchTask) obj2;
                RecyclerView recyclerView = task.recyclerView;
                // True when exactly one task has a RecyclerView. That task wins with -1; otherwise
                // the preset result of 1 is returned.
                if ((recyclerView == null) != (task2.recyclerView == null)) {
                    if (recyclerView != null) {
                        return -1;
                    }
                } else {
                    // Reached when both tasks have a RecyclerView or neither does.
                    boolean immediate = task.immediate;
                    if (immediate == task2.immediate) {
                        // The reversed difference puts faster tasks first: velocities 5 and 3
                        // yield 3 - 5 = -2.
                        result = task2.velocity - task.velocity;
                        if (result == 0) {
                            // Equal velocity falls back to ascending distance; equal distance
                            // returns 0 through tieResult.
                            int distanceDiff = task.distance - task2.distance;
                            if (distanceDiff != 0) {
                                tieResult = distanceDiff;
                            }
                            return tieResult;
                        }
                    } else if (immediate) {
                        // Only this task is immediate, so it goes first; if only the other task is
                        // immediate, result stays 1.
                        return -1;
                    }
                }
                return result;
            case 6:
                // The arguments are swapped, so constructors with more parameters sort first.
                return Comparisons.compareValues(((Constructor) obj2).getParameterTypes().length, ((Constructor) obj).getParameterTypes().length);
            case 7:
                OrderedEntry orderedEntry = (OrderedEntry) obj;
                OrderedEntry orderedEntry2 = (OrderedEntry) obj2;
                return orderedEntry.order - orderedEntry2.order;
            case 8:
                return ((PriorityEntry) obj).priority - ((PriorityEntry) obj2).priority;
            case 9:
                return Comparisons.compareValues(((KeyedEntry) obj).key, ((KeyedEntry) obj2).key);
            case 10:
                IndexedEntry indexedEntry = (IndexedEntry) obj;
                IndexedEntry indexedEntry2 = (IndexedEntry) obj2;
                return indexedEntry.index - indexedEntry2.index;
            case 11:
                View view = (View) obj;
                View view2 = (View) obj2;
                // Ascending top edge, so views higher on screen come first.
                return view.getTop() - view2.getTop();
            case 12:
                View view3 = (View) obj;
                View view4 = (View) obj2;
                WeakHashMap views = ViewRegistry.views;
                float depth = ViewDepth.getZ(view3);
                float depth2 = ViewDepth.getZ(view4);
                // Larger Z sorts first; equal Z, including two NaN values, returns 0.
                if (depth > depth2) {
                    return -1;
                }
                return depth < depth2 ? 1 : 0;
            case 13:
                Charset charset = (Charset) obj;
                Charset charset2 = (Charset) obj2;
                // Ascending by the rank that CharsetOrder assigns to each charset.
                return Comparisons.compareValues(CharsetOrder.rank(charset), CharsetOrder.rank(charset2));
            default:
                // Compares the Float in each Pair's e field with the operands swapped, so larger
                // values come first.
                return Comparisons.compareValues((Float) ((Pair) obj2).e, (Float) ((Pair) obj).e);
        }
    }
}
