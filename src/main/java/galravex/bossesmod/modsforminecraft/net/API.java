/*
 * Retrofit service whose calls return RxJava observables: getData fetches mod.json relative to the
 * base URL as a Model.
 */
package galravex.bossesmod.modsforminecraft.net;

import galravex.bossesmod.modsforminecraft.model.Model;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface API {

    @GET("mod.json")
    Observable<Model> getData();

    @GET
    @Streaming
    Observable<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
