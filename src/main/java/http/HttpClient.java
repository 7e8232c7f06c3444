package http;

import okhttp3.OkHttpClient;

/**
 * OkHttp's OkHttpClient under an invented name: an OkHttpClient built from the given client's
 * settings (same dispatcher, connection pool and interceptors). N3.q_2 is the same under its
 * shortened name.
 */
public class HttpClient extends OkHttpClient {
    public HttpClient(OkHttpClient client) {
        super(client.newBuilder());
    }
}
