/*
 * Shows a machine owner's name, phone and machine rows, loading them through
 * MachineDirectoryDetailsPresenter and drawing them when the presenter calls back with one of the
 * two detail answers. initView reads the fields that initPresenter sets (mid, sid, isSelf, isEdit)
 * for its visibilities, click handlers and first load, so initPresenter has to run first. The
 * owner's own view loads through machinerForOwnerDetail and gets the show-phone choice back;
 * anyone else loads through machinerDetails and gets the favourite state. Ticking either box sends
 * its new state to the server at once, and a deleted machine triggers a fresh load.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MachineDirectoryDetailsPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDirectoryDetailsView;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.HashMap;
import java.util.Map;

/**
 * A machine owner's details: name, phone and machines. Others can keep the owner as a favourite;
 * the owner (isSelf) with isEdit chooses whether others see the phone and deletes machines.
 * Extras: id (the owner's sid), isSelf, isEdit; without an id it shows the member's own details.
 */
public class MachineDirectoryDetailsActivity extends BaseActivity<MachineDirectoryDetailsPresenter> implements MachineDirectoryDetailsView {

    /**
     * The owner whose details are shown; without an id extra it becomes the logged-in member's own
     * sid.
     */
    private String sid;
    /**
     * The logged-in member's id, sent with the calls as the viewer.
     */
    private String mid;
    /**
     * True when no id extra came or the isSelf extra is true; it hides the favourite box and picks
     * the owner's load.
     */
    private boolean isSelf;
    /**
     * Shows each machine's delete button and, together with isSelf, the show-phone box.
     */
    private boolean isEdit;
    private TextView tv_name;
    private TextView tv_phone;
    private CheckBox cb_collect;
    private CheckBox cb_show_phone;
    private LinearLayout ll_machines;

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_directory_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MachineDirectoryDetailsPresenter(this);
        LoginBean user = UserLoginBiz.getInstance(this).readUserInfo();
        mid = user.getId();
        sid = getIntent().getStringExtra("id");
        // A missing id means the member is looking at itself, whatever the isSelf extra says; this
        // has to be read before sid is filled in below.
        isSelf = sid == null || getIntent().getBooleanExtra("isSelf", false);
        if (sid == null) {
            // LoginBean keeps sid as an int, so it is turned into a string for the calls; e.g. 42
            // becomes "42".
            sid = String.valueOf(user.getSid());
        }
        isEdit = getIntent().getBooleanExtra("isEdit", false);
    }

    @Override
    public void initView() {
        setTitle("农机详情");
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        cb_collect = findViewById(R.id.cb_collect);
        cb_show_phone = findViewById(R.id.cb_show_phone);
        ll_machines = findViewById(R.id.ll_machines);
        cb_collect.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        cb_show_phone.setVisibility(isSelf && isEdit ? View.VISIBLE : View.GONE);
        // The box has already flipped when the click arrives, so isChecked is the new state:
        // checked adds the favourite, unchecked removes it, keyed by the owner's sid as bizId.
        cb_collect.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("mid", mid);
            map.put("bizId", sid);
            map.put("bizType", "CUT_SERVICER");
            if (cb_collect.isChecked()) {
                mPresenter.addCollect(map);
            } else {
                mPresenter.cancelCollect(map);
            }
        });
        // Sends the new checked state; on success only the server's message is shown and the box
        // keeps its state.
        cb_show_phone.setOnClickListener(v -> mPresenter.updateShowPhone(sid, mid, cb_show_phone.isChecked()));
        // The first load runs only after the visibilities and listeners are in place.
        load();
    }

    /**
     * Picks the call by isSelf; deleteMachieSucc runs it again to redraw the list.
     */
    private void load() {
        if (isSelf) {
            Map<String, String> map = new HashMap<>();
            map.put("sid", sid);
            map.put("mid", mid);
            mPresenter.machinerForOwnerDetail(map);
        } else {
            mPresenter.machinerDetails(sid, mid);
        }
    }

    /**
     * Shared by both answers: it clears the rows first so a reload does not add a second copy of
     * each machine, then adds one row per machine reading "type brand model".
     */
    private void show(MachinerDetailsNewBean bean) {
        tv_name.setText(bean.getName());
        tv_phone.setText(bean.getMobile());
        ll_machines.removeAllViews();
        for (MachinerDetailsNewBean.Machine machine : bean.getMachines()) {
            View row = getLayoutInflater().inflate(R.layout.item_machine_directory_details, ll_machines, false);
            ((TextView) row.findViewById(R.id.tv_machine)).setText(machine.toString());
            View delete = row.findViewById(R.id.tv_delete);
            delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // Sends the machine's own id for deletion; deleteMachieSucc then reloads the list.
            delete.setOnClickListener(v -> mPresenter.deleteMachie(machine.getId(), mid));
            ll_machines.addView(row);
        }
    }

    @Override
    public void machinerDetailsSucc(MachinerDetailsNewBean bean) {
        show(bean);
        // Set after drawing; setChecked from code does not fire the click listener, so no
        // favourite call follows.
        cb_collect.setChecked(bean.isCollected());
    }

    @Override
    public void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean) {
        show(bean);
        // Any value but exactly "NO", including null, shows the box ticked.
        cb_show_phone.setChecked(!"NO".equals(bean.getShowPhone()));
    }

    @Override
    public void addCollectSuc(String result) {
        showShortToast("收藏成功");
    }

    @Override
    public void cancelCollectSuc(String result) {
        showShortToast("取消收藏成功");
    }

    @Override
    public void updateShowPhoneSuc(String result) {
        showShortToast(result);
    }

    @Override
    public void deleteMachieSucc(String result) {
        showShortToast(result);
        // Reloads so the deleted machine's row disappears.
        load();
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
