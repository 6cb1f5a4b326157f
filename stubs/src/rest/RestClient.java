// Stand-in: rest.RestClient is the code's name for retrofit2.Retrofit; its Builder's public fields are handed on to Retrofit.Builder.
package rest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RestClient {
    private final Retrofit retrofit;

    private RestClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static final class Builder {
        public final List<Converter.Factory> converterFactories = new ArrayList<>();
        public Call.Factory callFactory;
        private String baseUrl;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public RestClient build() {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
            if (callFactory != null) {
                builder.callFactory(callFactory);
            }
            for (Converter.Factory factory : converterFactories) {
                builder.addConverterFactory(factory);
            }
            return new RestClient(builder.build());
        }
    }
}
