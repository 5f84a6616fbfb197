package com.lorbevik.master.network;

import android.content.Context;

import com.lorbevik.master.R;
import com.lorbevik.master.network.objects.Data;
import com.lorbevik.master.order.objects.DataOrder;
import com.lorbevik.master.order.objects.VarFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The shop's server: its address is the string resource server_url. Both calls run on the io
 * scheduler and deliver on the main thread, since their subscribers touch views.
 */
public class ApiService {

    private interface Api {
        @GET("data")
        Observable<Data> getData();

        @POST("order")
        Observable<String> sendOrder(@Body MultipartBody order);
    }

    /**
     * Null until init runs; both calls throw before that.
     */
    private static Api api;

    public static void init(Context context) {
        api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(Api.class);
    }

    public static Observable<Data> getData() {
        return api.getData().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends every value of the order as a multipart text part under its key, and a File as a file
     * part; answers the raw JSON body, {"result": "<order number>"}.
     */
    public static Observable<String> sendOrder(DataOrder order) {
        // defer builds the body at subscription, not when sendOrder is called. The order's values
        // at that moment are sent, and each resubscription builds the body again.
        return Observable.defer(() -> {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, VarFragment> entry : order.getDataFragments().entrySet()) {
                Object value = entry.getValue().getValueObject();
                if (value instanceof File) {
                    // The part's file name is the File's name, and the content is labelled
                    // octet-stream whatever its real type.
                    body.addFormDataPart(entry.getKey(), ((File) value).getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), (File) value));
                } else {
                    // String.valueOf turns a null value into the text "null".
                    body.addFormDataPart(entry.getKey(), String.valueOf(value));
                }
            }
            return api.sendOrder(body.build());
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
