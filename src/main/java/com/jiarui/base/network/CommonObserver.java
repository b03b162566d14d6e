package com.jiarui.base.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * An observer of one call: _onNext gets the data; a refused call gives _onErrorCode with the
 * server's answer, which by default hands its message to _onError; a lost connection gives
 * _onError with a plain text.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    public static final String NETWORK_ERROR = "网络连接失败，请稍后重试";

    @Override
    public void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ServerException) {
            _onErrorCode(((ServerException) e).getBody(), e.getMessage());
        } else if (e instanceof HttpException || e instanceof IOException) {
            _onError(NETWORK_ERROR);
        } else {
            _onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {

    }

    protected abstract void _onSubscribe(Disposable d);

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    protected void _onErrorCode(String body, String message) {
        _onError(message);
    }
}
