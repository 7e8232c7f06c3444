package app.companion.ui;

import e2.w3_2;

public abstract class AppTheme {
    /**
     * Built once during class initialization and shared by every user of this class.
     */
    public static final D.v_2 theme = w3_2.a(new E3.q_2(7), new app.util.MultiFunction(10));
}
