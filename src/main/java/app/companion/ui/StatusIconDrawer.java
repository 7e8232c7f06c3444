/*
 * Paints one of four outline or filled status icons, tinted with a single color, scaled to the
 * current draw area. width and height hold half the canvas size, which makes them the center
 * point, and every coordinate is a factor of them, so factors from 0 to 2 span the whole canvas.
 * The stroke width is 2 converted to pixels and is shared by every stroked shape. kind selects the
 * branch through the nested checks, and any value outside the first three draws the
 * circle-with-rays icon.
 */
package app.companion.ui;

import android.graphics.Path;

import drawing.DrawScope;
import drawing.Stroke;
import geometry.Offset;
import geometry.Sizes;
import graphics.PathBuilder;
import graphics.Paths;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;

public final class StatusIconDrawer implements Function1 {
    public final long tint;
    public final int kind;

    public StatusIconDrawer(long tint, int kind) {
        this.tint = tint;
        this.kind = kind;
    }

    // Kind 0: house outline, 1: filled four-point star, 2: checklist card, any other: circle with four rays.
    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The stroke width comes from toPx(2), so it follows the display density rather than the
        // canvas size.
        float px = drawScope.toPx(2);
        // Half sizes: on a 48 by 48 canvas both values are 24, the center point.
        float width = Sizes.width(drawScope.getSize()) / 2.0f;
        float height = Sizes.height(drawScope.getSize()) / 2.0f;
        long tint = this.tint;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // The circle's radius is 0.38 of the half-width, which is 9.12 on a 48-wide
                    // canvas.
                    DrawScope.drawCircle(drawScope, tint, width * 0.38f, OffsetKt.Offset(width, height), new Stroke(px, 0, 0, 30), 104);
                    // Unit directions up, right, down and left, scaled below into the four rays.
                    for (Offset offset : (List<Offset>) CollectionsKt.listOf(new Offset[]{new Offset(OffsetKt.Offset(0.0f, -1.0f)), new Offset(OffsetKt.Offset(1.0f, 0.0f)), new Offset(OffsetKt.Offset(0.0f, 1.0f)), new Offset(OffsetKt.Offset(-1.0f, 0.0f))})) {
                        long packedValue = offset.packedValue;
                        float dx = Offset.getX(packedValue) * width;
                        float dy = Offset.getY(packedValue) * width;
                        // Each ray runs from 0.54 to 0.82 of the half-width away from the center;
                        // both axes use width, so rays stay equal in length on a non-square
                        // canvas, for example the up ray from y 11.04 to 4.32 on a 48 canvas.
                        DrawScope.drawLine(drawScope, tint, OffsetKt.Offset(dx * 0.54f + width, 0.54f * dy + height), OffsetKt.Offset(dx * 0.82f + width, dy * 0.82f + height), px, 1, 480);
                    }
                } else {
                    // The card spans from (0.25w, 0.2h) with size (1.5w, 1.6h), which is (6, 4.8)
                    // to (42, 43.2) on a 48 canvas.
                    long topLeft = OffsetKt.Offset(0.25f * width, 0.2f * height);
                    long cardSize = SizeKt.Size(1.5f * width, 1.6f * height);
                    float radius = drawScope.toPx(4);
                    DrawScope.drawRoundRect(drawScope, tint, topLeft, cardSize, CornerRadiusKt.CornerRadius(radius, radius), new Stroke(px, 0, 0, 30), 224);
                    // Three rows sit at 0.72, 1.0 and 1.28 of the half-height, centered on the
                    // middle row.
                    for (Number number : CollectionsKt.<Number>listOf(new Float[]{0.72f * height, height, 1.28f * height})) {
                        float rowY = number.floatValue();
                        long checkStart = OffsetKt.Offset(0.52f * width, rowY);
                        float checkX = width * 0.72f;
                        float checkY = 0.16f * height + rowY;
                        // The check mark dips right and down to 0.16h below the row, then rises to
                        // 0.12h above it at the center x, followed by a text line from 1.12w to
                        // 1.58w.
                        DrawScope.drawLine(drawScope, tint, checkStart, OffsetKt.Offset(checkX, checkY), px, 1, 480);
                        DrawScope.drawLine(drawScope, tint, OffsetKt.Offset(checkX, checkY), OffsetKt.Offset(width, rowY - 0.12f * height), px, 1, 480);
                        DrawScope.drawLine(drawScope, tint, OffsetKt.Offset(width * 1.12f, rowY), OffsetKt.Offset(1.58f * width, rowY), px, 1, 480);
                    }
                }
            } else {
                PathBuilder star = Paths.create();
                Path path = star.path;
                // Outer points reach 0.15 and 1.85 of the half sizes, while inner corners sit at
                // 0.88 and 1.12, giving narrow arms; closing the path joins the last inner corner
                // back to the top point.
                path.moveTo(width, height * 0.15f);
                float innerRight = width * 1.12f;
                float innerTop = height * 0.88f;
                star.lineTo(innerRight, innerTop);
                star.lineTo(width * 1.85f, height);
                float innerBottom = height * 1.12f;
                star.lineTo(innerRight, innerBottom);
                star.lineTo(width, 1.85f * height);
                float innerLeft = 0.88f * width;
                star.lineTo(innerLeft, innerBottom);
                star.lineTo(width * 0.15f, height);
                star.lineTo(innerLeft, innerTop);
                path.close();
                // No stroke style is passed, so the star is filled rather than outlined.
                DrawScope.drawPath(drawScope, star, tint, null, 60);
            }
        } else {
            PathBuilder roof = Paths.create();
            float roofBase = 0.92f * height;
            // The roof is an open polyline from left base to apex to right base, so it is stroked
            // without a bottom edge.
            roof.path.moveTo(width * 0.25f, roofBase);
            roof.lineTo(width, 0.25f * height);
            roof.lineTo(1.75f * width, roofBase);
            DrawScope.drawPath(drawScope, roof, tint, new Stroke(px, 1, 1, 18), 52);
            // The body's top at 0.9h sits just above the roof base at 0.92h, so the two shapes
            // overlap; horizontally it spans 0.48w to 1.52w.
            long bodyTopLeft = OffsetKt.Offset(0.48f * width, 0.9f * height);
            long bodySize = SizeKt.Size(width * 1.04f, height * 0.85f);
            float radius = drawScope.toPx(3);
            DrawScope.drawRoundRect(drawScope, tint, bodyTopLeft, bodySize, CornerRadiusKt.CornerRadius(radius, radius), new Stroke(px, 0, 0, 30), 224);
        }
        return Unit.INSTANCE;
    }
}
