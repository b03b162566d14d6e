/*
 * Connects ReleaseProductView to ReleaseProductModel: each public method asks the model for an
 * Observable, subscribes to it at once, and on success calls the matching view callback. The two
 * list requests and the delete use a plain RxJava Observer whose error handlers either log or do
 * nothing, so the view gets no callback when they fail. The release call uses CommonObserver,
 * whose _onError receives a message string that is only logged.
 */
package com.norvovel.android.tuba40.allActivity;

import android.util.Log;

import com.jiarui.base.bases.BasePresenter;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.ReleaseProductBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReleaseProductPresenter extends BasePresenter<ReleaseProductView, ReleaseProductModel> {


    /**
     * setVM passes the view and a new model to the base presenter; the methods below reach them as
     * mView and mModel.
     */
    public ReleaseProductPresenter(ReleaseProductView mv) {
        setVM(mv, new ReleaseProductModel());
    }

    /**
     * Lists products filtered by category and passes the whole list from onNext to the view.
     */
    public void requestProduct(String page,String pageSize,String category) {
        Log.d("MYTAG", "releaseProduct: \u67e5\u8be2\u4ea7\u54c1");
        mModel.requestProduct(page,pageSize,category).subscribe(new Observer<List<ReleaseProductBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ReleaseProductBean> releaseProductBean) {
                Log.d("MYTAG", "\u67e5\u8be2\u6210\u529f"+releaseProductBean.toString());
                mView.requestProductSuccess(releaseProductBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void deleteProduct(String id) {
        Log.d("MYTAG", "releaseProduct: \u5220\u9664\u4ea7\u54c1");
        // A successful delete emits the server's string, which is only logged; the view is then
        // told to reload.
        mModel.deleteProduct(id).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String releaseProductBean) {
                Log.d("MYTAG", "releaseProduct: \u5220\u9664\u4ea7\u54c1\u6210\u529f"+releaseProductBean);
                 mView.deleteProductSuccess();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("MYTAG", "releaseProduct: \u5220\u9664\u4ea7\u54c1\u5931\u8d25");
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Lists the products of one member id and ends in the same requestProductSuccess callback as
     * requestProduct, so the view cannot tell which query produced the list.
     */
    public void requestProductByMid(String page,String pageSize,String mid) {
        Log.d("MYTAG", "releaseProduct: \u67e5\u8be2\u4ea7\u54c1");
        mModel.requestProductByMid(page,pageSize,mid).subscribe(new Observer<List<ReleaseProductBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ReleaseProductBean> releaseProductBean) {
                Log.d("MYTAG", "\u67e5\u8be2\u6210\u529f"+releaseProductBean.toString());
               mView.requestProductSuccess(releaseProductBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }






    /**
     * The arguments go to the model unchanged, and the model escapes them into the JSON body.
     */
    public void releaseProduct(String mid, String name, String category, String price, String details, String videos, String pics, String manufacturer, String extra8,String highLight,String extra10) {
        Log.d("MYTAG", "releaseProduct: \u53d1\u5e03\u4ea7\u54c1");
        mModel.releaseProduct( mid,  name,  category,  price,  details,  videos,  pics,  manufacturer,  extra8, highLight, extra10).subscribe(new CommonObserver<ReleaseProductBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {

            }

            @Override
            protected void _onNext(ReleaseProductBean entity) {
                Log.d("MYTAG", "releaseProduct: \u53d1\u5e03\u4ea7\u54c1\u6210\u529f"+entity.toString());
                // The view receives the bean the server returns for the new product.
                mView.releaseProductSuccess(entity);
            }

            @Override
            protected void _onError(String message) {
                Log.d("MYTAG", "releaseProduct: \u53d1\u5e03\u4ea7\u54c1\u5931\u8d25"+message);
            }
        });
    }

}
