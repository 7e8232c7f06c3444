/*
 * Calls material3's Card from Java in a plain form and a clickable form, and provides card colours
 * where only the container colour is set. The untyped onClick and content arrive as Function0 and
 * Function3; they are cast or turned into composables before Card is called by position, so
 * argument order must follow Card's parameter list. cardColors calls the composable
 * CardDefaults.cardColors by invoking a composable lambda as a plain function of the caller's
 * Composer, with a changed argument of 0.
 */
@file:JvmName("Cards")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.util.Bridge.composable

/*
 * material3's cards for the Java callers: card = Card, clickableCard = Card with onClick, cardColors =
 * CardDefaults.cardColors(containerColor), whose JVM name is mangled. The composables take the real
 * parameters and defaults; content lambdas go on as the composables they are.
 */

@Suppress("UNCHECKED_CAST")
private fun click(onClick: Function0<*>) = onClick as () -> Unit


/**
 * Without onClick, the card takes no enabled flag or interaction source and does not respond to
 * clicks.
 */
@Composable
fun card(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    content: Function3<*, *, *, *>,
) = Card(modifier, shape, colors, elevation, border, composable(content))

/**
 * This overload passes enabled and interactionSource on to Card, so a disabled card ignores
 * clicks.
 */
@Composable
fun clickableCard(
    onClick: Function0<*>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = Card(
    click(onClick), modifier, enabled, shape, colors, elevation, border, interactionSource, composable(content),
)

/** CardDefaults.cardColors with only the container colour given, the others at their defaults. */
fun cardColors(containerColor: Long, composer: Composer) =
    read(composer) { CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }

/** Runs a composable read with the caller's composer (cardColors is called without a changed mask). */
@Suppress("UNCHECKED_CAST")
private fun <T> read(composer: Composer, block: @Composable () -> T) = (block as (Composer, Int) -> T)(composer, 0)
