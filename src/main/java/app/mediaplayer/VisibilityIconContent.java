/*
 * Composable bodies that draw one visibility-style icon, chosen by index, in a color the caller
 * supplies. Indices 0 and 1 load fixed drawable resources through B_2.X; index 2 draws a vector
 * named Filled.VisibilityOff, and any other index draws one named Filled.Visibility. Each vector
 * is built from path commands on first use and stored in a static field,
 * AuthUtils.visibilityOffIcon or RequestHelper.visibilityIcon, which later calls read instead of
 * rebuilding. The tint passes straight through to the icon calls, so one instance always draws in
 * one color.
 */
package app.mediaplayer;

import auth.AuthUtils;

import graphics.ColorValue;
import graphics.SolidFill;

import helpers.RequestHelper;

import lists.EmptyList;

import material.IconFunctionsKt;

import path.PathBuilder;

import androidx.compose.runtime.Composer;

import vector.CurveNode;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.VectorBuilder;
import vector.VectorDefaults;

import com.google.android.gms.internal.play_billing.B_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibilityIconContent implements Function2 {
    /**
     * Tint applied to the icon in every branch; fixed for the life of the instance.
     */
    public final long tint;
    public final int index;

    public VisibilityIconContent(long tint, int index) {
        this.index = index;
        this.tint = tint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                // Draws unless the low two bits of changed equal 2 and the composer is skipping.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconFunctionsKt.painterIcon(B_2.X(2131231128, composer, 0), null, null, this.tint, composer, 48, 4);
                }
                break;
            case 1:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconFunctionsKt.painterIcon(B_2.X(2131231179, composer, 0), null, null, this.tint, composer, 48, 4);
                }
                break;
            case 2:
                // The same skip test in inverted form: it draws when either condition fails.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ImageVector icon = AuthUtils.visibilityOffIcon;
                    // Build the icon once and cache it
                    if (icon == null) {
                        // All coordinates below stay within the 24 by 24 space given to the
                        // builder.
                        VectorBuilder builder = new VectorBuilder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyPath = VectorDefaults.emptyPath;
                        SolidFill fill = new SolidFill(ColorValue.defaultFill);
                        PathBuilder path = new PathBuilder(4, false);
                        // Relative commands offset from the current point: from (12, 7) the first
                        // curve ends at (17, 12), and the next at (16.64, 13.83).
                        path.moveTo(12.0f, 7.0f);
                        path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                        path.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                        path.lineToRelative(2.92f, 2.92f);
                        path.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                        path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                        path.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                        path.lineToRelative(2.16f, 2.16f);
                        // Absolute curve nodes are appended straight onto the builder's node list,
                        // which keeps them in order among the builder's own commands.
                        ArrayList nodes = path.nodes;
                        nodes.add(new CurveNode(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f));
                        // Four closed subpaths make up this icon; each close ends one subpath
                        // before the next moveTo starts another.
                        path.close();
                        path.moveTo(2.0f, 4.27f);
                        path.lineToRelative(2.28f, 2.28f);
                        path.lineToRelative(0.46f, 0.46f);
                        nodes.add(new CurveNode(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f));
                        path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                        path.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                        path.lineToRelative(0.42f, 0.42f);
                        // Absolute lines run from (19.73, 22) to (21, 20.73), then back to (3.27,
                        // 3) and (2, 4.27), tracing a diagonal band across the icon.
                        path.lineTo(19.73f, 22.0f);
                        path.lineTo(21.0f, 20.73f);
                        path.lineTo(3.27f, 3.0f);
                        path.lineTo(2.0f, 4.27f);
                        path.close();
                        path.moveTo(7.53f, 9.8f);
                        path.lineToRelative(1.55f, 1.55f);
                        path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                        path.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                        path.lineToRelative(1.55f, 1.55f);
                        path.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        path.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                        path.close();
                        path.moveTo(11.84f, 9.02f);
                        path.lineToRelative(3.15f, 3.15f);
                        path.lineToRelative(0.02f, -0.16f);
                        path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                        path.lineToRelative(-0.17f, 0.01f);
                        path.close();
                        // The node list, holding every subpath, goes into the builder as one path
                        // filled with ColorValue.defaultFill.
                        VectorBuilder.addPath(builder, nodes, fill);
                        icon = builder.build();
                        // Later invocations from any instance read this static field, so the build
                        // runs only while it is null.
                        AuthUtils.visibilityOffIcon = icon;
                    }
                    IconFunctionsKt.vectorIcon(icon, null, null, this.tint, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector icon2 = RequestHelper.visibilityIcon;
                    // Build the icon once and cache it
                    if (icon2 == null) {
                        VectorBuilder builder2 = new VectorBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyPath2 = VectorDefaults.emptyPath;
                        SolidFill fill2 = new SolidFill(ColorValue.defaultFill);
                        PathBuilder path2 = new PathBuilder(4, false);
                        // Trace of the outer outline: from (12, 4.5) the absolute curve ends at
                        // (1, 12), then the relative steps reach (12, 19.5), (23, 12) and back to
                        // (12, 4.5).
                        path2.moveTo(12.0f, 4.5f);
                        ArrayList nodes2 = path2.nodes;
                        nodes2.add(new CurveNode(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f));
                        path2.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                        // A reflective curve mirrors the previous control point, so only the
                        // second control point and the endpoint are given.
                        path2.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
                        path2.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                        path2.close();
                        // Second subpath: four quarter curves around (12, 12) with radius 5,
                        // starting and ending at (12, 17).
                        path2.moveTo(12.0f, 17.0f);
                        path2.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        path2.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
                        path2.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                        path2.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
                        path2.close();
                        // Third subpath: the same construction with radius 3, starting and ending
                        // at (12, 9).
                        path2.moveTo(12.0f, 9.0f);
                        path2.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path2.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        path2.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
                        path2.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                        path2.close();
                        VectorBuilder.addPath(builder2, nodes2, fill2);
                        icon2 = builder2.build();
                        RequestHelper.visibilityIcon = icon2;
                    }
                    // Same icon call as index 2, using the cached Visibility vector instead.
                    IconFunctionsKt.vectorIcon(icon2, null, null, this.tint, composer, 48, 4);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
