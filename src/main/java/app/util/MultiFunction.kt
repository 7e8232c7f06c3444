package app.util

import android.graphics.Path
import com.cj.companion.MainActivity
import e2.B4
import e2.L3_2
import e2.N3_2
import e2.Q3_2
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
     * Kinds 0 to 10 pick a behaviour; any other kind treats p1 as a JarvisTask.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The safe cast yields null when the value is not a t_2; a non-null p1 of another type
            // fails the first cast.
            0 -> (p1 as l3.g_2?) as? t_2
            1 -> {
                val value = p1 as Int
                val recyclerMenu = MainActivity.recycler_menu
                // Integer division truncates, e.g. 25 / 10 = 2.
                value / 10
            }
            2 -> {
                val value = p1 as Int
                val recyclerMenu = MainActivity.recycler_menu
                value / 12
            }
            3 -> {
                val value = p1 as Int
                val recyclerMenu = MainActivity.recycler_menu
                value / 14
            }
            4 -> {
                val scope = p1 as f0.d_2
                val recyclerMenu = MainActivity.recycler_menu
                val w = c0.f.d(scope.f())
                val h = c0.f.b(scope.f())

                // shapes are placed relative to the canvas size
                val lightColor = d0.I_2.c(4294963940L)
                val backColor = d0.I_2.c(4294169790L)
                // Sizes scale with the canvas width, e.g. w = 100 gives radius 48.
                val radius = w * 0.48f
                f0.d_2.L(scope, backColor, radius, 0L, null, 124)
                f0.d_2.L(scope, d0.I_2.c(4294961109L), w * 0.37f, N3_2.a(radius, h * 0.5f), null, 120)
                val lineColor = d0.I_2.c(4287190084L)
                val centerX = 0.5f * w
                val lineTop = N3_2.a(centerX, h * 0.17f)
                val upperY = h * 0.28f
                val lineBottom = N3_2.a(centerX, upperY)
                val strokeWidth = w * 0.035f
                f0.d_2.n0(scope, lineColor, lineTop, lineBottom, strokeWidth, 1, 480)
                f0.d_2.L(scope, d0.I_2.c(4293175411L), w * 0.055f, N3_2.a(centerX, 0.15f * h), null, 120)

                val bodyColor = d0.I_2.c(4287190084L)
                // The body spans 0.22w to 0.78w across and 0.28h to 0.77h down, centred on
                // centerX.
                val bodyTopLeft = N3_2.a(0.22f * w, upperY)
                val bodySize = Q3_2.a(0.56f * w, 0.49f * h)
                val corner = w * 0.17f
                f0.d_2.V(scope, bodyColor, bodyTopLeft, bodySize, L3_2.a(corner, corner), null, 240)

                // The two dots sit at 0.4w and 0.6w, symmetric about centerX.
                val leftX = 0.4f * w
                val dotY = h * 0.48f
                f0.d_2.L(scope, lightColor, strokeWidth, N3_2.a(leftX, dotY), null, 120)
                val rightX = w * 0.6f
                f0.d_2.L(scope, lightColor, strokeWidth, N3_2.a(rightX, dotY), null, 120)

                val fold = d0.I_2.g()
                val curveY = 0.57f * h
                val path: Path = fold.a
                path.moveTo(leftX, curveY)
                // The curve joins the two dots' x positions at 0.57h and bends through a control
                // point at 0.68h.
                path.quadTo(centerX, 0.68f * h, rightX, curveY)
                val thinWidth = 0.025f * w
                f0.d_2.k(scope, fold, lightColor, f0.h(thinWidth, 1, 0, 26), 52)

                val markColor = d0.I_2.c(4291069506L)
                val markX = 0.79f * w
                // The vertical stroke's midpoint (0.25h to 0.42h) and the horizontal stroke's
                // midpoint (0.71w to 0.87w) meet at (0.79w, 0.335h).
                f0.d_2.n0(scope, markColor, N3_2.a(markX, 0.25f * h), N3_2.a(markX, 0.42f * h), strokeWidth, 1, 480)
                val markY = 0.335f * h
                f0.d_2.n0(scope, markColor, N3_2.a(0.71f * w, markY), N3_2.a(0.87f * w, markY), strokeWidth, 1, 480)
                f0.d_2.L(scope, d0.I_2.c(4290149212L), thinWidth, N3_2.a(w * 0.18f, h * 0.7f), null, 120)
                Unit
            }
            5 -> {
                val task = p1 as JarvisTask
                val recyclerMenu = MainActivity.recycler_menu
                task.id
            }
            6 -> {
                val approval = p1 as PendingApproval
                val recyclerMenu = MainActivity.recycler_menu
                approval.approvalId
            }
            7 -> {
                val scope = p1 as p.n_2
                val enter = p.C_2.a(q.d_2.m(240, 0, null, 6), 2).a(p.C_2.c(q.d_2.m(280, 0, null, 6), MultiFunction(8)))
                val exitBase = p.C_2.b(q.d_2.m(130, 0, null, 6), 2)
                val spec = q.d_2.m(180, 0, null, 6)
                val offsetFunction = MultiFunction(9)
                val offsetWrapper = B.a_2(23, offsetFunction)
                val defaultExit = p.I_2.b
                val slide = p.P_2(spec, offsetWrapper)
                val data = p.S_2(null, slide, null, null, false, null, 61)
                val exit = exitBase.a(p.I_2(data))
                p.x_2(enter, exit)
            }
            8 -> {
                val r = p1 as Int
                r / 18
            }
            // Negation comes before the division, which truncates toward zero, e.g. 100 gives -4.
            9 -> -(p1 as Int) / 24
            10 -> {
                // Needs at least five items in the order Boolean, String, String, Int, String;
                // anything else throws.
                val list = p1 as List<*>
                val flag = list[0] as Boolean
                val firstText = list[1] as String
                val secondText = list[2] as String
                val number = list[3] as Int
                val thirdText = list[4] as String
                HealthState(flag, firstText, secondText, number, thirdText)
            }
            else -> {
                val task = p1 as JarvisTask
                // True while the status is neither DONE nor DISMISSED.
                task.status !in B4.a(arrayOf("DONE", "DISMISSED"))
            }
        }
    }
}
