package layout

/** Arrangement.spacedBy(space.dp) under an invented name (`new SpacedBy(space)`); the same as v.g_2. */
class SpacedBy(space: Float) : v.g_2(space)
