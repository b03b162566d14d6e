package com.norvovel.android.tuba40.allFragment.machineDirectory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SupplyAndDemandReleaseDetailsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.SupplyAndDemandReleaseBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.api.ApiService;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Helpers of the finding tests: members and posts made through the app's own service calls,
 * the rows a list shows, and pulls on a list.
 */
class Finding {

    static final String QUERY = "POST /app/gate/jzy/querySupplyDemandPublish";

    /** Registers the mobile at the stub server (with the SMS code it sent) and logs it in. */
    static LoginBean member(StubServer server, String mobile) {
        ApiService service = Api.getInstance().service;
        service.getGoVerifyCode(mobile, "REGISTER").blockingFirst();
        LoginBean member = service.getRegister(mobile, "REGISTER", "secret1", TestUtil.smsCode(server.log(), mobile), "")
                .blockingFirst().getData();
        UserLoginBiz.getInstance(RuntimeEnvironment.getApplication()).loginSuccess(member);
        return member;
    }

    /** Posts as the release forms do: the form's fields go as the JSON text "detail". */
    static SupplyAndDemandReleaseBean post(LoginBean by, String category, boolean supply, Consumer<SupplyAndDemandReleaseDetailsBean> form) {
        SupplyAndDemandReleaseBean bean = new SupplyAndDemandReleaseBean();
        SupplyAndDemandReleaseDetailsBean details = bean.getSupplyAndDemandReleaseDetailsBean();
        details.setSupply(supply);
        form.accept(details);
        bean.setCategory(category);
        bean.setMid(by.getId());
        bean.setDetail(new Gson().toJson(details));
        return Api.getInstance().service.supplyAndDemandRelease(bean).blockingFirst().getData();
    }

    static SupplyAndDemandReleaseBean machine(LoginBean by, boolean supply, String type, String model) {
        return post(by, "农机", supply, d -> {
            d.setAgriculturalMachineryType(type);
            d.setAgriculturalMachineryBrand("东方红");
            d.setModel(model);
            d.setNumber("2");
            d.setWorkingHours("5");
            d.setAgriculturalWorkType(supply ? null : "旋耕");
        });
    }

    static SupplyAndDemandReleaseBean land(LoginBean by, String workType) {
        return post(by, "土地", false, d -> {
            d.setBaseArea("30");
            d.setCrops("玉米");
            d.setAgriculturalWorkType(workType);
        });
    }

    static SupplyAndDemandReleaseBean people(LoginBean by, boolean supply, String workType) {
        return post(by, "人员", supply, d -> {
            d.setNumberOfPeople(3);
            d.setAgriculturalWorkType(workType);
        });
    }

    /** The laid-out rows of a list (or grid) of the screen. */
    static List<View> rows(Activity activity, int list) {
        ViewGroup view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) rows.add(view.getChildAt(i));
        return rows;
    }

    static List<View> rows(Activity activity) {
        return rows(activity, R.id.view_pulltorefreshlayout);
    }

    /** The headline (tv_notes) of each row shown. */
    static List<String> notes(Activity activity) {
        List<String> notes = new ArrayList<>();
        for (View row : rows(activity)) notes.add(((TextView) row.findViewById(R.id.tv_notes)).getText().toString());
        return notes;
    }

    /** Waits until the list shows n rows. */
    static void awaitRows(Activity activity, int n) {
        TestUtil.await("the list shows " + n + " rows, not " + notes(activity), () -> rows(activity).size() == n);
    }

    /** Pulls the list (laid out whole, as rows does) down (dy > 0, refresh) or up (dy < 0, load more) and lets go. */
    static void pull(Activity activity, float dy) {
        rows(activity);
        View layout = activity.findViewById(R.id.mSmartRefreshLayout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long count(List<String> log, String line) {
        return log.stream().filter(line::equals).count();
    }
}
