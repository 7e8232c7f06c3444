package core;

import okhttp3.Request;

/** OkHttp's Request.Builder under an invented name (url, header, method, build as in the library). */
public class RequestBuilder extends Request.Builder {
}
