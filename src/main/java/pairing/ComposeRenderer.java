package pairing;

public abstract class ComposeRenderer {

    public static void renderContent(S.a_2 content, K.p_2 composer, int changed) {
        composer.R(674185128);
        // Skip when the content argument is unchanged and the composer allows skipping.
        int realChanged = ((changed & 6) == 0) ? (changed | ((composer.h(content)) ? 4 : 2)) : changed;
        // Worked case: changed 0 with content unchanged gives realChanged 2, so the body is
        // skipped when x() allows.
        if ((realChanged & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            Object[] objArr = new Object[1];
            K.U0 localKey = T.l_2.a;
            T.j_2 current = (T.j_2) composer.k(localKey);
            objArr[0] = current;
            x.L_2 style = x.L_2.e;
            x.K_2 factory = new x.K_2(current, 1);
            D.v_2 sharedSaver = T.n_2.a;
            D.v_2 saver = new D.v_2(24, style, factory);
            boolean currentChanged = composer.h(current);
            Object cached = composer.G();
            // The factory is rebuilt only when current changed or the slot holds K.l_2.a;
            // otherwise the cached one is reused.
            if (currentChanged || cached == K.l_2.a) {
                cached = new s0.a0_2(4, current);
                composer.Z(cached);
            }
            x.M_2 state = (x.M_2) e2.x3_2.b(objArr, saver, null, (u3.a_2) cached, composer, 0, 4);
            K.d_2.a(localKey.a(state),
                    S.f.b(1863926504, new H.c_2(14, state, content), composer),
                    composer, 56);
        }
        K.p0 update = composer.r();
        if (update != null) {
            update.d = new H.f(content, changed, 1);
        }
    }

}
