/*
 * Packs several small Compose helpers into one function type, chosen by kind: integer scaling of
 * offsets, drawing an icon on a DrawScope, reading ids from tasks and approvals, building an
 * AnimatedContent transition, building a HealthState from a list, and filtering task status. Kind
 * 7 builds further instances with kinds 8 and 9 and casts them to (Int) -> Int so they can serve
 * as slide offset functions. Each branch casts p1 to the type it expects, so an argument of the
 * wrong type throws ClassCastException. Any kind with no branch of its own, including 0 or a
 * negative value, falls through to the task-status check.
 */
package app.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import app.companion.ui.HealthState
import app.companion.ui.JarvisTask
import app.companion.ui.PendingApproval
/**
 * Function object whose behaviour is selected by [kind].
 */
class MultiFunction(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 1–3 use integer division, which truncates, so kind 1 given 125 returns 12.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val value = p1 as Int
                value / 10
            }
            2 -> {
                val value = p1 as Int
                value / 12
            }
            3 -> {
                val value = p1 as Int
                value / 14
            }
            4 -> {
                val scope = p1 as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                // shapes are placed relative to the canvas size
                val lightColor = Color(4294963940L)
                val backColor = Color(4294169790L)
                // Every size is a fraction of the canvas, so with w = 100 this back circle has
                // radius 48 and sits at the default center.
                val radius = w * 0.48f
                scope.drawCircle(backColor, radius)
                // The inner circle is centered at x = radius, which is 0.48w, just left of the
                // middle.
                scope.drawCircle(Color(4294961109L), w * 0.37f, Offset(radius, h * 0.5f))
                val lineColor = Color(4287190084L)
                val centerX = 0.5f * w
                val lineTop = Offset(centerX, h * 0.17f)
                val upperY = h * 0.28f
                val lineBottom = Offset(centerX, upperY)
                val strokeWidth = w * 0.035f
                scope.drawLine(lineColor, lineTop, lineBottom, strokeWidth, StrokeCap.Round)
                scope.drawCircle(Color(4293175411L), w * 0.055f, Offset(centerX, 0.15f * h))

                val bodyColor = Color(4287190084L)
                // The body starts at upperY, where the top line ends, so the line meets the body;
                // it spans 0.22w to 0.78w and is centered.
                val bodyTopLeft = Offset(0.22f * w, upperY)
                val bodySize = Size(0.56f * w, 0.49f * h)
                val corner = w * 0.17f
                scope.drawRoundRect(bodyColor, bodyTopLeft, bodySize, CornerRadius(corner, corner))

                val leftX = 0.4f * w
                val dotY = h * 0.48f
                scope.drawCircle(lightColor, strokeWidth, Offset(leftX, dotY))
                val rightX = w * 0.6f
                scope.drawCircle(lightColor, strokeWidth, Offset(rightX, dotY))

                val fold = Path()
                val curveY = 0.57f * h
                val path = fold.asAndroidPath()
                // The control point lies at 0.68h, below both ends at 0.57h, so the curve between
                // the dots bends downward.
                path.moveTo(leftX, curveY)
                path.quadTo(centerX, 0.68f * h, rightX, curveY)
                val thinWidth = 0.025f * w
                scope.drawPath(fold, lightColor, style = Stroke(thinWidth, cap = StrokeCap.Round))

                val markColor = Color(4291069506L)
                val markX = 0.79f * w
                // This and the next line make a cross centered at (0.79w, 0.335h), since 0.335h is
                // the midpoint of 0.25h and 0.42h.
                scope.drawLine(markColor, Offset(markX, 0.25f * h), Offset(markX, 0.42f * h), strokeWidth, StrokeCap.Round)
                val markY = 0.335f * h
                scope.drawLine(markColor, Offset(0.71f * w, markY), Offset(0.87f * w, markY), strokeWidth, StrokeCap.Round)
                scope.drawCircle(Color(4290149212L), thinWidth, Offset(w * 0.18f, h * 0.7f))
                // Returns Unit because drawing yields no value.
                Unit
            }
            5 -> {
                val task = p1 as JarvisTask
                task.id
            }
            6 -> {
                val approval = p1 as PendingApproval
                approval.approvalId
            }
            7 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                // Content enters from below at height/18 and leaves upward at -height/24, so a
                // height of 720 slides in from 40 and out to -30.
                val enter = fadeIn(tween(240)) + slideInVertically(tween(280), MultiFunction(8) as (Int) -> Int)
                val exitBase = fadeOut(tween(130))
                val spec = tween<IntOffset>(180)
                val offsetFunction = MultiFunction(9)
                val slide = slideOutVertically(spec, offsetFunction as (Int) -> Int)
                val exit = exitBase + slide
                enter togetherWith exit
            }
            8 -> {
                val r = p1 as Int
                r / 18
            }
            // The minus is applied before division, so 720 gives -720 / 24 = -30.
            9 -> -(p1 as Int) / 24
            10 -> {
                val list = p1 as List<*>
                // The list order has to match the HealthState constructor: Boolean, String,
                // String, Int, String; a shorter list throws IndexOutOfBoundsException.
                val flag = list[0] as Boolean
                val firstText = list[1] as String
                val secondText = list[2] as String
                val number = list[3] as Int
                val thirdText = list[4] as String
                HealthState(flag, firstText, secondText, number, thirdText)
            }
            else -> {
                val task = p1 as JarvisTask
                // True for any status except the two listed, compared case-sensitively.
                task.status !in setOf("DONE", "DISMISSED")
            }
        }
    }
}
