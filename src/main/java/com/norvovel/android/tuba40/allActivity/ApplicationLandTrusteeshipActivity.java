/*
 * Runs the screen where a user applies for land trusteeship: they choose a service mode, choose an
 * item or package within it, enter a name and phone number, and submit through
 * LandTrusteeshipPresenter. Each choice is kept in a String field that click listeners overwrite.
 * The commit handler reads whichever field matches the current type to build the request. A
 * "project" intent extra can force the starting mode; it is read at the end of initView, after all
 * listeners are attached. A successful application comes back through the LandTrusteeshipView
 * callbacks, which show a toast and close the screen.
 */
package com.norvovel.android.tuba40.allActivity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.LandTrusteeshipBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.SPUtils;

import java.util.List;

/**
 * BaseActivity is parameterised with the presenter type, so mPresenter is typed as
 * LandTrusteeshipPresenter once initPresenter has assigned it.
 */
public class ApplicationLandTrusteeshipActivity extends BaseActivity<LandTrusteeshipPresenter> implements LandTrusteeshipView, View.OnClickListener {

    /**
     * A LinearLayout used as the back control; tapping it finishes the activity.
     */
    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    /**
     * cb_1 to cb_3 act as one single-choice group for the mode; clistener_1 keeps them exclusive
     * rather than a RadioGroup.
     */
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.cb_2)
    CheckBox cb_2;
    @BindView(R.id.cb_3)
    CheckBox cb_3;
    /**
     * Each of these panels is made visible for one mode by clistener_1 or by the intent extra.
     */
    @BindView(R.id.ll_dxtg)
    LinearLayout ll_dxtg;
    @BindView(R.id.ll_tjtc)
    LinearLayout ll_tjtc;
    @BindView(R.id.ll_qctg)
    LinearLayout ll_qctg;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.bt_call)
    Button btCall;
    /**
     * Only the "定制" branch of the intent handling makes this panel visible.
     */
    @BindView(R.id.ll_dztg)
    LinearLayout ll_dztg;

    private int checked = 1;
    /**
     * Must equal one of the four strings compared in the commit handler, or a submit sends no
     * request.
     */
    private String type = "单项托管";//记录是何种托管方式
    /**
     * Overwritten by the intent extra in initView; this initial value is never read.
     */
    private String project = "残膜捡拾";//初始化单项托管的标准
    /**
     * Matches the string clistener_2 assigns for dxtg_1, so submitting without tapping any item
     * sends that first item.
     */
    private String dxtg_project = "残膜捡拾";//初始化单项托管标准
    /**
     * Matches the string clistener_3 assigns for tjtc_1, so it is the default package.
     */
    private String tjtc_project = "深松/深翻+旋切/驱动耙+镇压";//初始化推荐套餐标准
    /**
     * No listener changes this value; it is sent unchanged whenever type is "全程托管".
     */
    private String qctg_project = "深松/深翻+旋切/驱动耙+镇压+铺膜+复式播种+中耕+打药+去雄+父本割除+全苞也机械化收获+工厂化机械掰皮+秸秆打捆+地膜捡拾+全程水肥一体化";//初始化全程托管标准
    /**
     * Rebuilt from scratch on every submit in "定制" mode, from the dztg boxes that are checked at
     * that moment.
     */
    private String dztg_project = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_application_land_trusteeship;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its view, so request results arrive in the
        // callbacks further down.
        mPresenter = new LandTrusteeshipPresenter(this);
    }

    @Override
    public void initView() {


        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Shared by the three mode boxes: it resets the whole group, then selects only the tapped
        // box, records its mode in type and shows its panel.
        View.OnClickListener clistener_1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everything is cleared first and the tapped box is checked again afterwards. A
                // CheckBox toggles itself before its click listener runs, so tapping the box that
                // is already checked would otherwise leave no mode selected.
                cb_1.setChecked(false);
                cb_2.setChecked(false);
                cb_3.setChecked(false);
                // ll_dztg is not touched here, so it keeps whatever visibility the intent handling
                // gave it.
                ll_dxtg.setVisibility(View.GONE);
                ll_tjtc.setVisibility(View.GONE);
                ll_qctg.setVisibility(View.GONE);

                switch (v.getId()) {
                    case R.id.cb_1:
                        type = "单项托管";
                        ll_dxtg.setVisibility(View.VISIBLE);
                        cb_1.setChecked(true);
                        break;
                    case R.id.cb_2:
                        type = "推荐套餐";
                        ll_tjtc.setVisibility(View.VISIBLE);
                        cb_2.setChecked(true);
                        break;
                    case R.id.cb_3:
                        type = "全程托管";
                        ll_qctg.setVisibility(View.VISIBLE);
                        cb_3.setChecked(true);
                        break;
                }
            }
        };

        // The same single-choice pattern over the thirteen dxtg boxes; only the string for the
        // most recently tapped box survives in dxtg_project.
        View.OnClickListener clistener_2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dxtg_1.setChecked(false);
                dxtg_2.setChecked(false);
                dxtg_3.setChecked(false);
                dxtg_4.setChecked(false);
                dxtg_5.setChecked(false);
                dxtg_6.setChecked(false);
                dxtg_7.setChecked(false);
                dxtg_8.setChecked(false);
                dxtg_9.setChecked(false);
                dxtg_10.setChecked(false);
                dxtg_11.setChecked(false);
                dxtg_12.setChecked(false);
                dxtg_13.setChecked(false);
                // For example, tapping dxtg_4 unchecks all thirteen boxes, sets dxtg_project to
                // "中耕除草" and re-checks only dxtg_4.
                switch (v.getId()) {
                    case R.id.dxtg_1:
                        dxtg_project = "残膜捡拾";
                        dxtg_1.setChecked(true);
                        break;
                    case R.id.dxtg_2:
                        dxtg_project = "联合整地";
                        dxtg_2.setChecked(true);
                        break;
                    case R.id.dxtg_3:
                        dxtg_project = "铺膜、播种";
                        dxtg_3.setChecked(true);
                        break;
                    case R.id.dxtg_4:
                        dxtg_project = "中耕除草";
                        dxtg_4.setChecked(true);
                        break;
                    case R.id.dxtg_5:
                        dxtg_project = "打药(高杆喷雾机)";
                        dxtg_5.setChecked(true);
                        break;
                    case R.id.dxtg_6:
                        dxtg_project = "打药(无人机)";
                        dxtg_6.setChecked(true);
                        break;
                    case R.id.dxtg_7:
                        dxtg_project = "去杂";
                        dxtg_7.setChecked(true);
                        break;
                    case R.id.dxtg_8:
                        dxtg_project = "去雄(机械)";
                        dxtg_8.setChecked(true);
                        break;
                    case R.id.dxtg_9:
                        dxtg_project = "父本割除";
                        dxtg_9.setChecked(true);
                        break;
                    case R.id.dxtg_10:
                        dxtg_project = "秸秆打捆、包膜";
                        dxtg_10.setChecked(true);
                        break;
                    case R.id.dxtg_11:
                        dxtg_project = "机械收获(直接掰皮)";
                        dxtg_11.setChecked(true);
                        break;
                    case R.id.dxtg_12:
                        dxtg_project = "全程水肥一体化";
                        dxtg_12.setChecked(true);
                        break;
                    case R.id.dxtg_13:
                        dxtg_project = "机械收获(全苞叶带皮收获)+工厂机械化掰皮";
                        dxtg_13.setChecked(true);
                        break;
                }
            }
        };

        // Single-choice handling for the six package boxes; each case stores a fixed package
        // string in tjtc_project.
        View.OnClickListener clistener_3 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tjtc_1.setChecked(false);
                tjtc_2.setChecked(false);
                tjtc_3.setChecked(false);
                tjtc_4.setChecked(false);
                tjtc_5.setChecked(false);
                tjtc_6.setChecked(false);
                switch (v.getId()) {
                    case R.id.tjtc_1:
                        tjtc_project = "深松/深翻+旋切/驱动耙+镇压";
                        tjtc_1.setChecked(true);
                        break;
                    case R.id.tjtc_2:
                        tjtc_project = "深松/深翻+旋切/驱动耙+镇压+铺膜+复式播种";
                        tjtc_2.setChecked(true);
                        break;
                    case R.id.tjtc_3:
                        tjtc_project = "铺膜+复式播种";
                        tjtc_3.setChecked(true);
                        break;
                    case R.id.tjtc_4:
                        tjtc_project = "中耕+打药+去雄+父本割除";
                        tjtc_4.setChecked(true);
                        break;
                    case R.id.tjtc_5:
                        tjtc_project = "打药+去雄+父本割除+全苞叶收获+工厂化机械掰皮";
                        tjtc_5.setChecked(true);
                        break;
                    case R.id.tjtc_6:
                        tjtc_project = "全苞叶收获+工厂化机械掰皮";
                        tjtc_6.setChecked(true);
                        break;
                }
            }
        };


        // Each listener is shared and dispatches on v.getId(). A newly added box needs both a
        // registration here and a case in its switch; otherwise tapping it only clears the group.
        cb_1.setOnClickListener(clistener_1);
        cb_2.setOnClickListener(clistener_1);
        cb_3.setOnClickListener(clistener_1);

        dxtg_1.setOnClickListener(clistener_2);
        dxtg_2.setOnClickListener(clistener_2);
        dxtg_3.setOnClickListener(clistener_2);
        dxtg_4.setOnClickListener(clistener_2);
        dxtg_5.setOnClickListener(clistener_2);
        dxtg_6.setOnClickListener(clistener_2);
        dxtg_7.setOnClickListener(clistener_2);
        dxtg_8.setOnClickListener(clistener_2);
        dxtg_9.setOnClickListener(clistener_2);
        dxtg_10.setOnClickListener(clistener_2);
        dxtg_11.setOnClickListener(clistener_2);
        dxtg_12.setOnClickListener(clistener_2);
        dxtg_13.setOnClickListener(clistener_2);

        tjtc_1.setOnClickListener(clistener_3);
        tjtc_2.setOnClickListener(clistener_3);
        tjtc_3.setOnClickListener(clistener_3);
        tjtc_4.setOnClickListener(clistener_3);
        tjtc_5.setOnClickListener(clistener_3);
        tjtc_6.setOnClickListener(clistener_3);


        btCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from SPUtils under "global_phone" at tap time, so it reflects
                // whatever value is stored when the button is pressed.
                String globay_phone = SPUtils.getInstance(getApplication()).getString("global_phone");
                CallPhoneUtil.call(mContext, globay_phone);
            }
        });

        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is checked before phone, and the first empty field stops the submit with a
                // toast. TextUtils.isEmpty tests length only, so a field containing just spaces
                // counts as filled.
                if (TextUtils.isEmpty(etUsername.getText().toString())) {
                    Toast.makeText(ApplicationLandTrusteeshipActivity.this, "请输入用户名", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(ApplicationLandTrusteeshipActivity.this, "请输入电话", Toast.LENGTH_LONG).show();
                    return;
                }
                // The user id comes from the saved login info and is read on each submit.
                String uid = UserLoginBiz.getInstance(ApplicationLandTrusteeshipActivity.this).readUserInfo().getId();
                // The project string is chosen by type. If type holds any other value, for
                // instance an unrecognised intent extra, none of the branches run and nothing is
                // sent.
                if ("单项托管".equals(type)) {
                    mPresenter.applicationLandTrusteeship(uid, dxtg_project, etUsername.getText().toString(), etPhone.getText().toString(), type);
                } else if ("推荐套餐".equals(type)) {
                    mPresenter.applicationLandTrusteeship(uid, tjtc_project, etUsername.getText().toString(), etPhone.getText().toString(), type);
                } else if ("全程托管".equals(type)) {
                    mPresenter.applicationLandTrusteeship(uid, qctg_project, etUsername.getText().toString(), etPhone.getText().toString(), type);
                } else if ("定制".equals(type)) {
                    // Reset before building, so labels from an earlier submit in this session do
                    // not accumulate.
                    dztg_project = "";
                    // Checked labels are joined with "/" in box order 1 to 13; the emptiness check
                    // prevents a leading slash. With only dztg_2 and dztg_5 checked, the result is
                    // dztg_2's text, then "/", then dztg_5's text.
                    if (dztg_1.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_1.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_1.getText().toString();
                        }
                    }
                    if (dztg_2.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_2.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_2.getText().toString();
                        }
                    }
                    if (dztg_3.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_3.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_3.getText().toString();
                        }
                    }
                    if (dztg_4.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_4.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_4.getText().toString();
                        }
                    }
                    if (dztg_5.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_5.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_5.getText().toString();
                        }
                    }
                    if (dztg_6.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_6.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_6.getText().toString();
                        }
                    }
                    if (dztg_7.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_7.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_7.getText().toString();
                        }
                    }
                    if (dztg_8.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_8.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_8.getText().toString();
                        }
                    }
                    if (dztg_9.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_9.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_9.getText().toString();
                        }
                    }
                    if (dztg_10.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_10.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_10.getText().toString();
                        }
                    }
                    if (dztg_11.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_11.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_11.getText().toString();
                        }
                    }
                    if (dztg_12.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_12.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_12.getText().toString();
                        }
                    }
                    if (dztg_13.isChecked()) {
                        if (TextUtils.isEmpty(dztg_project)) {
                            dztg_project = dztg_project + dztg_13.getText().toString();
                        } else {
                            dztg_project = dztg_project + "/" + dztg_13.getText().toString();
                        }
                    }

                    // The request is sent even when no dztg box is checked, in which case
                    // dztg_project is the empty string.
                    mPresenter.applicationLandTrusteeship(uid, dztg_project, etUsername.getText().toString(), etPhone.getText().toString(), type);
                }

            }
        });


        // This runs after all listeners are set, so it only adjusts the starting state. Without
        // the extra, type keeps its default "单项托管" and no box or panel is changed here.
        project = getIntent().getStringExtra("project");
        if (!TextUtils.isEmpty(project)) {
            setTitle(project);
            type = project;
            ll_dxtg.setVisibility(View.GONE);
            ll_tjtc.setVisibility(View.GONE);
            ll_qctg.setVisibility(View.GONE);
            ll_dxtg.setVisibility(View.GONE);
            // Each known mode shows its panel and checks its mode box, reproducing the state a tap
            // on that box would produce through clistener_1.
            if ("单项托管".equals(project)) {
                type = "单项托管";
                ll_dxtg.setVisibility(View.VISIBLE);
                cb_1.setChecked(true);
            } else if ("推荐套餐".equals(project)) {
                ll_tjtc.setVisibility(View.VISIBLE);
                cb_2.setChecked(true);
            } else if ("全程托管".equals(project)) {
                ll_qctg.setVisibility(View.VISIBLE);
                cb_3.setChecked(true);
            } else if ("定制".equals(project)) {
                ll_dztg.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void requestLandTrusteeshipSuccess(List<LandTrusteeshipBean> data) {
        Log.d("MYTAG", "获取到结果" + data.size());
    }

    @Override
    public void applicationLandTrusteeshipSuccess(LandTrusteeshipBean data) {
        Log.d("MYTAG", "添加成功" + data.toString());
        Toast.makeText(ApplicationLandTrusteeshipActivity.this, "申请成功", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * ButterKnife binds these fields when the layout is bound, wherever they are declared in the
     * class. They are first used by the listener setup in initView.
     */
    @BindView(R.id.dxtg_1)
    CheckBox dxtg_1;
    @BindView(R.id.dxtg_2)
    CheckBox dxtg_2;
    @BindView(R.id.dxtg_3)
    CheckBox dxtg_3;
    @BindView(R.id.dxtg_4)
    CheckBox dxtg_4;
    @BindView(R.id.dxtg_5)
    CheckBox dxtg_5;
    @BindView(R.id.dxtg_6)
    CheckBox dxtg_6;
    @BindView(R.id.dxtg_7)
    CheckBox dxtg_7;
    @BindView(R.id.dxtg_8)
    CheckBox dxtg_8;
    @BindView(R.id.dxtg_9)
    CheckBox dxtg_9;
    @BindView(R.id.dxtg_10)
    CheckBox dxtg_10;
    @BindView(R.id.dxtg_11)
    CheckBox dxtg_11;
    @BindView(R.id.dxtg_12)
    CheckBox dxtg_12;
    @BindView(R.id.dxtg_13)
    CheckBox dxtg_13;
    @BindView(R.id.tjtc_1)
    CheckBox tjtc_1;
    @BindView(R.id.tjtc_2)
    CheckBox tjtc_2;
    @BindView(R.id.tjtc_3)
    CheckBox tjtc_3;
    @BindView(R.id.tjtc_4)
    CheckBox tjtc_4;
    @BindView(R.id.tjtc_5)
    CheckBox tjtc_5;
    @BindView(R.id.tjtc_6)
    CheckBox tjtc_6;

    /**
     * No listener is attached to the dztg boxes, so they toggle independently and several can be
     * checked at once; they are read only when the commit handler runs in "定制" mode.
     */
    @BindView(R.id.dztg_1)
    CheckBox dztg_1;
    @BindView(R.id.dztg_2)
    CheckBox dztg_2;
    @BindView(R.id.dztg_3)
    CheckBox dztg_3;
    @BindView(R.id.dztg_4)
    CheckBox dztg_4;
    @BindView(R.id.dztg_5)
    CheckBox dztg_5;
    @BindView(R.id.dztg_6)
    CheckBox dztg_6;
    @BindView(R.id.dztg_7)
    CheckBox dztg_7;
    @BindView(R.id.dztg_8)
    CheckBox dztg_8;
    @BindView(R.id.dztg_9)
    CheckBox dztg_9;
    @BindView(R.id.dztg_10)
    CheckBox dztg_10;
    @BindView(R.id.dztg_11)
    CheckBox dztg_11;
    @BindView(R.id.dztg_12)
    CheckBox dztg_12;
    @BindView(R.id.dztg_13)
    CheckBox dztg_13;
}
