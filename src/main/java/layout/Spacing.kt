package layout

/** Arrangement.spacedBy(space.dp) under an invented name (`new Spacing(space)`); the same as v.g_2. */
class Spacing(space: Float) : v.g_2(space)
