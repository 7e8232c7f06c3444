/*
 * Java-callable form of the String OutlinedTextField, with the same parameters and defaults. The
 * arguments reach OutlinedTextField by position, so their order here must match its parameter
 * list. onValueChange is cast to a (String) -> Unit, and every optional slot goes through slot.
 * maxLines defaults from singleLine: a single-line field gets 1 and any other gets Int.MAX_VALUE,
 * unless the caller sets it. textStyle defaults to the style provided where the field is composed.
 */
@file:JvmName("TextFields")

package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.util.Bridge.composable

/** material3's OutlinedTextField (the String one) with its parameters and defaults, for the Java callers. */
@Suppress("UNCHECKED_CAST")
@Composable
fun outlinedTextField(
    value: String,
    onValueChange: Function1<*, *>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: Function2<*, *, *>? = null,
    placeholder: Function2<*, *, *>? = null,
    leadingIcon: Function2<*, *, *>? = null,
    trailingIcon: Function2<*, *, *>? = null,
    prefix: Function2<*, *, *>? = null,
    suffix: Function2<*, *, *>? = null,
    supportingText: Function2<*, *, *>? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
) = OutlinedTextField(
    value, onValueChange as (String) -> Unit, modifier, enabled, readOnly,
    textStyle, slot(label), slot(placeholder), slot(leadingIcon), slot(trailingIcon), slot(prefix),
    slot(suffix), slot(supportingText), isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
    maxLines, minLines, interactionSource, shape, colors,
)

/**
 * A null slot stays null, which OutlinedTextField takes as no label, icon, prefix, suffix or
 * supporting text; a given function is wrapped by Bridge.composable again on every call.
 */
private fun slot(content: Function2<*, *, *>?): (@Composable () -> Unit)? = content?.let { composable(it) }
