/*
 * Applies padding, size and width to a Modifier from plain floats, each read as dp. Each one is
 * chained onto the given modifier, so the caller's earlier modifiers stay first.
 */
@file:JvmName("Modifiers")

package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * foundation-layout's padding, size and width modifiers for the Java callers, in dp: their JVM names
 * are mangled (they take Dp), so Java calls them here.
 */

fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)

/**
 * The horizontal value goes to both start and end, and the vertical value to both top and bottom.
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

/**
 * Start and end follow the layout direction, so they swap sides in right-to-left layouts.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)

fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)
