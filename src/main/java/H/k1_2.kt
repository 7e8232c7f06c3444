@file:JvmName("k1_2")

package H

import material.ThemeColors
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.util.Bridge
import app.util.Bridge.composable

/*
 * material3's buttons and cards under one shortened name: b = Button, e = OutlinedButton,
 * f = TextButton, c = Card, d = Card with onClick, h = CardDefaults.cardColors(containerColor),
 * j = MaterialTheme.colorScheme, l = MaterialTheme.typography. The composables take the real
 * parameters and defaults; content lambdas go on as the composables they are.
 */

@Suppress("UNCHECKED_CAST")
private fun click(onClick: Function0<*>) = onClick as () -> Unit

private fun modifier(modifier: Modifier) = Bridge.out(modifier) as Modifier

@Composable
@JvmName("b")
fun button(
    onClick: Function0<*>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = Button(
    click(onClick), modifier(modifier), enabled, shape, colors, elevation, border, contentPadding, interactionSource,
    composable(content),
)

@Composable
@JvmName("e")
fun outlinedButton(
    onClick: Function0<*>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.outlinedShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder(enabled),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = OutlinedButton(
    click(onClick), modifier(modifier), enabled, shape, colors, elevation, border, contentPadding, interactionSource,
    composable(content),
)

@Composable
@JvmName("f")
fun textButton(
    onClick: Function0<*>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.textShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: Function3<*, *, *, *>,
) = TextButton(
    click(onClick), modifier(modifier), enabled, shape, colors, elevation, border, contentPadding, interactionSource,
    composable(content),
)

@Composable
@JvmName("c")
fun card(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    content: Function3<*, *, *, *>,
) = Card(modifier(modifier), shape, colors, elevation, border, composable(content))

@Composable
@JvmName("d")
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
    click(onClick), modifier(modifier), enabled, shape, colors, elevation, border, interactionSource, composable(content),
)

/** CardDefaults.cardColors with only the container colour given, the others at their defaults. */
@JvmName("h")
fun cardColors(containerColor: Long, composer: Composer) =
    read(composer) { CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }

/** MaterialTheme.colorScheme. */
@JvmName("j")
fun colorScheme(composer: Composer) = ThemeColors(read(composer) { MaterialTheme.colorScheme })

/** MaterialTheme.typography. */
@JvmName("l")
fun typography(composer: Composer) = read(composer) { MaterialTheme.typography }

/** Runs a composable read with the caller's composer (h, j and l are called without a changed mask). */
@Suppress("UNCHECKED_CAST")
private fun <T> read(composer: Composer, block: @Composable () -> T) = (block as (Composer, Int) -> T)(composer, 0)
