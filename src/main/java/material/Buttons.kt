/*
 * Calls material3's three button composables with parameters Java can supply. onClick arrives as
 * an untyped Function0 and is cast to () -> Unit, so any return value is discarded. content
 * arrives as an untyped three-argument function and becomes a composable through
 * Bridge.composable. Each wrapper passes every parameter by position in the order the material3
 * function declares them, so the order here must keep matching theirs.
 */
@file:JvmName("Buttons")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.util.Bridge.composable

/*
 * material3's buttons for the Java callers: filledButton = Button, outlinedButton = OutlinedButton,
 * textButton = TextButton, each with its parameters and defaults.
 */

@Suppress("UNCHECKED_CAST")
@Composable
fun filledButton(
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
    onClick as () -> Unit, modifier, enabled, shape, colors, elevation, border, contentPadding,
    interactionSource, composable(content),
)

/**
 * Differs from filledButton in its outlined shape and colours, in having no elevation, and in a
 * default border computed from enabled, so the border follows the enabled state.
 */
@Suppress("UNCHECKED_CAST")
@Composable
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
    onClick as () -> Unit, modifier, enabled, shape, colors, elevation, border, contentPadding,
    interactionSource, composable(content),
)

/**
 * Uses the text shape, the text colours and the text content padding, with no elevation and no
 * border by default.
 */
@Suppress("UNCHECKED_CAST")
@Composable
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
    onClick as () -> Unit, modifier, enabled, shape, colors, elevation, border, contentPadding,
    interactionSource, composable(content),
)
