package layout

/** Arrangement.spacedBy(space.dp) under an invented name (`new SpacedArrangement(space)`); the same as v.g_2. */
class SpacedArrangement(space: Float) : v.g_2(space)
