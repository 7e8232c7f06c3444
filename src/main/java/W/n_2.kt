package W

import androidx.compose.ui.Modifier

/** Modifier.Companion, the empty modifier, under its shortened name: [a] is the one instance. */
class n_2 private constructor() : q_2(Modifier) {
    companion object {
        @JvmField
        val a = n_2()
    }
}
