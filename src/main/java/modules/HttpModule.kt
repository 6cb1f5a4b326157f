package modules

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * The app's HTTP client for the web services.
 */
object HttpModule {
    /**
     * When the system property alif.server holds a base URL (e.g. http://127.0.0.1:8080/), every request goes to
     * its scheme, host and port with its own path kept; otherwise the hosts of the request URLs stand.
     */
    @JvmStatic
    fun httpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // A property value that toHttpUrlOrNull cannot parse is ignored, and requests keep their
        // own URLs.
        System.getProperty("alif.server")?.toHttpUrlOrNull()?.let { server ->
            builder.addInterceptor { chain ->
                val request = chain.request()
                // Only the scheme, host and port are replaced; the request's path and query stay,
                // so /v1/timings stays /v1/timings. Any path in the property's URL is not used.
                val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
        return builder.build()
    }
}
