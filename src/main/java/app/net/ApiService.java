/*
 * Retrofit interface whose generic methods take the URL at call time through @Url, so one method
 * serves every endpoint of a given HTTP verb and encoding. Relative URLs resolve against the
 * client's base URL. Each returns the raw ResponseBody as an Observable and leaves parsing to the
 * caller. postBody sends query parameters plus a request body, postForm sends the map as form
 * fields, and the others put the map in the query string.
 */
package app.net;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

import net.xk.douya.bean.result.DictionaryResult;

/**
 * api集合列表
 */
public interface ApiService {

    @POST
    Observable<ResponseBody> postBody(@Url String url, @QueryMap Map<String, String> option, @Body RequestBody body);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postForm(@Url String url, @FieldMap Map<String, String> fields);

    @DELETE
    Observable<ResponseBody> delete(@Url String url, @QueryMap Map<String, String> fields);

    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> fields);

    @POST
    Observable<ResponseBody> post(@Url String url, @QueryMap Map<String, String> fields);

    /**
     * Only getDictionary has a fixed path. It returns a Call rather than an Observable, so subscribe()
     * cannot take it.
     */
    @GET("dictionary/all")
    Call<DictionaryResult> getDictionary(@Query("userId") int id, @Query("isStartApp") boolean isStartApp);
}
