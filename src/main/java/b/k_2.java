package b;

import androidx.activity.ComponentActivity;

/** androidx.activity's ComponentActivity under its shortened name: the activities extend it. */
public class k_2 extends ComponentActivity {
}
