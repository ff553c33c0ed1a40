package L6;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.torvitor.android.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The main screen's scaffold content (kind 1): the app's routes within the scaffold's padding. */
public final class ScreenContentLambda implements Function3 {
    public final MainActivity activity;
    public final NavHostController navController;
    public final MutableState showDialog;
    public final State state;
    public final int kind;

    public ScreenContentLambda(MainActivity activity, NavHostController navController, MutableState showDialog, State state, int kind) {
        this.activity = activity;
        this.navController = navController;
        this.showDialog = showDialog;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        uishims.MainShims.mainContent(activity, navController, (PaddingValues) padding, state, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
