package app.companion.ui;

import com.cj.companion.MainActivity;

/**
 * switching_field picks the value: 0 and 1 return fixed texts, and any other value returns a new
 * K.f0_2(0L).
 */
public final class GreetingSupplier implements u3.a_2 {
    public final int switching_field;

    public GreetingSupplier(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object a() {
        switch (this.switching_field) {
            case 0: {
                return K.d_2.I("morning", K.U_2.i);
            }
            case 1: {
                return K.d_2.I("正在整理今天的安排…", K.U_2.i);
            }
            default: {
                int i2 = K.b_2.b;
                return new K.f0_2(0L);
            }
        }
    }
}
