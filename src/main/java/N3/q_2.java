package N3;

import okhttp3.OkHttpClient;

/**
 * OkHttp's OkHttpClient under its shortened name (an http.HttpClient, so one client can be read
 * under both names): an OkHttpClient built from the given client's settings.
 */
public class q_2 extends http.HttpClient {
    public q_2(OkHttpClient client) {
        super(client);
    }
}
