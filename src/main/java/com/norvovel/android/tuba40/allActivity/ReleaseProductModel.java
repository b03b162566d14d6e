/*
 * Builds the requests for listing a user's products, deleting one and posting a new one, and
 * returns each server call as an Observable from the shared Api service. The list and post calls
 * assemble a JSON string by hand, wrap it in a UTF-8 JSON RequestBody, and pass the reply through
 * RxHelper.handleResult so the presenter gets the typed payload. The post call runs each value it
 * sends through escapeJson first.
 */
package com.norvovel.android.tuba40.allActivity;

import android.util.Log;

import com.jiarui.base.bases.BaseModel;
import com.jiarui.base.network.RxHelper;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.ReleaseProductBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ReleaseProductModel implements BaseModel {


    /**
     * page and pageSize go into the JSON without quotes, so they must be numeric text such as "1"
     * and "100" for the body to parse; category is placed between quotes.
     */
    public Observable<List<ReleaseProductBean>> requestProduct(String page, String pageSize,String category) {

        String json = "{\n" +
                "    \"category\": \""+category+"\",\n" +
                "    \"page\":"+page+",\n" +
                "    \"pageSize\":"+pageSize+"\n" +
                "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // This uses the same requestProduct endpoint as requestProductByMid; only the filter key
        // in the body differs, category here and mid there.
        return Api.getInstance().service.requestProduct( body)
                .compose(RxHelper.<List<ReleaseProductBean>>handleResult());

    }


    /**
     * The id is sent as given, with no JSON body, and the server's string reply is emitted.
     */
    public Observable<String> deleteProduct(String id) {

        return Api.getInstance().service.deleteProduct( id)
                .compose(RxHelper.<String>handleResult());

    }

    /**
     * Same body shape as requestProduct, with mid in place of category; the activity calls it with
     * page "1" and pageSize "100".
     */
    public Observable<List<ReleaseProductBean>> requestProductByMid(String page, String pageSize,String mid) {

        String json = "{\n" +
                "\n" +
                "    \"mid\": \""+mid+"\",\n" +
                "    \"page\":"+page+",\n" +
                "    \"pageSize\":"+pageSize+"\n" +
                "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return Api.getInstance().service.requestProduct( body)
                .compose(RxHelper.<List<ReleaseProductBean>>handleResult());

    }


    /**
     * Posts a new product. Every user-entered field passes through escapeJson, so quotes,
     * backslashes or newlines in the input still give a valid body. manufacturerDate is the
     * date picked (extra8).
     */
    public Observable<ReleaseProductBean> releaseProduct(String mid, String name, String category, String price, String details, String videos, String pics, String manufacturer, String extra8,String highLight,String extra10) {
        Log.d("MYTAG", "\u67e5\u8be2mid" + mid);
        // escapeJson returns null for a null argument, and string concatenation turns that into
        // the four letters null inside quotes, so the server sees the text "null" rather than a
        // JSON null.
        String json = "{\n" +
                "    \"mid\": \""+escapeJson(mid)+"\",\n" +
                "    \"name\": \""+escapeJson(name)+"\",\n" +
                "    \"category\": \""+escapeJson(category)+"\",\n" +
                "    \"price\": \""+escapeJson(price)+"\",\n" +
                "    \"details\": \""+escapeJson(details)+"\",\n" +
                "    \"videos\": \""+escapeJson(videos)+"\",\n" +
                "    \"pics\": \""+escapeJson(pics)+"\",\n" +
                "    \"manufacturer\": \""+escapeJson(manufacturer)+"\",\n" +
                "    \"manufacturerDate\": \""+escapeJson(extra8)+"\",\n" +
                "    \"highLight\": \""+escapeJson(highLight)+"\"\n" +
                "}";

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The reply is a single ReleaseProductBean for the new product, not a list.
        return Api.getInstance().service.insertJzyPurchase(body)
                .compose(RxHelper.<ReleaseProductBean>handleResult());

    }

    // 转义字符串值中的引号、反斜杠和换行，避免拼出非法 JSON
    private static String escapeJson(String value) {
        // Null is returned unchanged; callers concatenate it as text.
        if (value == null) {
            return null;
        }
        // JSONObject.quote escapes the value and wraps it in quotes, and the substring strips
        // those quotes because the caller writes its own; for the input a"b, quote gives "a\"b"
        // and the result is a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

}
