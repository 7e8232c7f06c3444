/*
 * Java-callable menu wrappers that accept the full parameter lists of DropdownMenu and
 * DropdownMenuItem but pass on only the content ones. Whatever Java gives for modifier, offset,
 * scroll state, shape, colours, elevation or border has no effect. Callbacks are cast to Kotlin
 * function types, and the content functions go through Bridge.composable.
 */
@file:JvmName("Menus")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.PopupProperties
import app.util.Bridge.composable

/*
 * R8's copies of material3's DropdownMenu and DropdownMenuItem with their defaults fixed
 * in: of the parameters, the calls give expanded, onDismissRequest and content, or text and
 * onClick; the others hold placeholders (null, 0, false) and the real defaults apply.
 */

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun dropdownMenu(
    expanded: Boolean,
    onDismissRequest: Function0<*>,
    modifier: Modifier?,
    offset: Long,
    scrollState: ScrollState?,
    properties: PopupProperties?,
    shape: Shape?,
    containerColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: Function3<*, *, *, *>,
) = DropdownMenu(expanded, onDismissRequest as () -> Unit, content = composable(content))

/**
 * Because the other arguments are dropped, an item built here is always enabled, has no icons and
 * uses material3's colours and padding, whatever the caller passed.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun dropdownMenuItem(
    text: Function2<*, *, *>,
    onClick: Function0<*>,
    modifier: Modifier?,
    leadingIcon: Function2<*, *, *>?,
    trailingIcon: Function2<*, *, *>?,
    enabled: Boolean,
    colors: MenuItemColors?,
    contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?,
) = DropdownMenuItem(composable(text), onClick as () -> Unit)
