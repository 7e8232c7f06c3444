package K;

import androidx.compose.runtime.State;

/** A Compose State under its shortened name; {@link a0_2} is the mutable one. */
public interface T0_2<T> extends State<T> {
}
