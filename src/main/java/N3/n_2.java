package N3;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

/** OkHttp's Interceptor under its shortened name: a(chain) is intercept(chain). */
public interface n_2 extends Interceptor {
    t_2 a(S3.g_2 chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new S3.g_2(chain)).response;
    }
}
