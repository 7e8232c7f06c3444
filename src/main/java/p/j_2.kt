package p

import androidx.compose.animation.AnimatedContentScope

/** The AnimatedContentScope of AnimatedContent content under its shortened name. */
class j_2(@JvmField val contentScope: AnimatedContentScope) : t_2(contentScope)
