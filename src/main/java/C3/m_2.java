package C3;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/**
 * kotlin.sequences' iterator { } builder under its shortened name: {@link #a} gives the iterator of
 * the block, which here is the windowed-iterator block {@link i3.z_2} (a Sequence).
 */
public final class m_2 {
    private m_2() {}

    public static <T> Iterator<T> a(Sequence<T> block) {
        return block.iterator();
    }
}
