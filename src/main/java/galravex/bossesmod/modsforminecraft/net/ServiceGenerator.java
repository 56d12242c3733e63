package galravex.bossesmod.modsforminecraft.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * The catalogue server that mod.json and the files resolve against; a setting, pointed at the
     * server by whoever starts the app.
     */
    public static String API_BASE_URL = "http://localhost:8080/";

    /**
     * API_BASE_URL is read on each call, so a change affects only services made after it; Retrofit
     * rejects a base URL not ending in "/".
     */
    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
