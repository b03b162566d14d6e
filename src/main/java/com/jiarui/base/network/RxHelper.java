package com.jiarui.base.network;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the server's envelope: the data goes on, any other code is raised with its message.
 * The call runs on an io thread and answers on the main thread.
 */
public class RxHelper {

    public static <T> ObservableTransformer<BaseDataBean<T>, T> handleResult() {
        return upstream -> upstream
                .flatMap(result -> {
                    if (result.isSuccess()) {
                        return result.getData() == null ? Observable.<T>empty() : Observable.just(result.getData());
                    }
                    return Observable.<T>error(new ServerException(result.getMessage(), new Gson().toJson(result)));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
