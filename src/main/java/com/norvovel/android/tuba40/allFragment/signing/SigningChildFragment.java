/*
 * Lists the logged-in member's agreements for one tab, which the "type" argument picks, through
 * SigningPresenter. onViewCreated builds the adapter over mList and calls load; the presenter
 * answers in getSigningSuc, which refills mList, toggles the empty text and reports the total to
 * the host. The EventBus subscription lasts from onCreate to onDestroy. Row clicks read the same
 * mList the adapter shows, so positions match.
 */
package com.norvovel.android.tuba40.allFragment.signing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiarui.base.bases.BaseFragment;
import com.jiarui.base.widgets.BaseRecyclerAdapter;
import com.jiarui.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.signing.AgreementFastDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementGuaranteeDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementVoiceDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.SigningActivity;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allFragment.signing.bean.SigningBean;
import com.norvovel.android.tuba40.allFragment.signing.presenter.SigningPresenter;
import com.norvovel.android.tuba40.allFragment.signing.view.SigningView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the signing page: my agreements still running ("履约中") or finished ("已完成"). A row
 * opens the detail screen of its type; the list reloads when an agreement is published, changed or
 * signed, and its count goes into the tab's title.
 */
public class SigningChildFragment extends BaseFragment<SigningPresenter> implements SigningView {
    /**
     * Bundle key for the tab label; the label itself decides finished or running, so the finished
     * tab must pass exactly "已完成".
     */
    private static final String EXTRAL_TYPE = "type";
    private final List<AgreementVoiceDetailsBean> mList = new ArrayList<>();
    private BaseRecyclerAdapter<AgreementVoiceDetailsBean> mAdapter;
    private TextView mEmptyTv;

    /**
     * Stores the tab label as an argument, so the label is kept when the system recreates the
     * fragment.
     */
    public static SigningChildFragment newInstance(String type) {
        return withType(new SigningChildFragment(), type);
    }

    /**
     * Works for any Fragment type and returns the same instance it was given; it replaces any
     * arguments set before.
     */
    static <F extends Fragment> F withType(F fragment, String type) {
        Bundle args = new Bundle();
        args.putString(EXTRAL_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any label other than "已完成", including a missing one, counts as the running tab;
     * requireArguments throws if the fragment has no arguments.
     */
    private boolean isFinished() {
        return "已完成".equals(requireArguments().getString(EXTRAL_TYPE));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_signing_child;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SigningPresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyTv = view.findViewById(R.id.signing_child_empty_tv);
        RecyclerView recyclerView = view.findViewById(R.id.signing_child_rv);
        // The member id is read once and captured by the click listener below, so rows compare
        // against the member who was logged in when the view was built.
        String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        mAdapter = new BaseRecyclerAdapter<AgreementVoiceDetailsBean>(mContext, mList, R.layout.item_signing_agreement) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, AgreementVoiceDetailsBean item) {
                holder.setText(R.id.item_signing_type_tv, typeName(item.getType()));
                holder.setText(R.id.item_signing_status_tv, statusName(item.getStatus()));
                // Both parties' names are read without checks, so every item must carry bmember
                // and smember.
                holder.setText(R.id.item_signing_names_tv, "甲方: " + item.getBmember().getName() + "    乙方: " + item.getSmember().getName());
            }
        };
        mAdapter.setOnItemClickListener((v, position) -> {
            AgreementVoiceDetailsBean item = mList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("status", item.getStatus());
            // String.valueOf lets the id go into the bundle as text, whatever its type.
            bundle.putString("id", String.valueOf(item.getId()));
            // String.valueOf keeps a null mid from throwing: it becomes the text "null", which
            // matches no real party id.
            bundle.putBoolean("isFarmar", String.valueOf(mid).equals(item.getBmember().getId()));
            // isCreated checks the item's creator (cmid), whichever party the member is.
            bundle.putBoolean("isCreated", String.valueOf(mid).equals(item.getCmid()));
            // AUDIO opens the voice screen, QUICK the fast screen, and every other type, null
            // included, the guarantee screen; typeName uses the same three-way split for the
            // labels.
            startActivity("AUDIO".equals(item.getType()) ? AgreementVoiceDetailsActivity.class
                    : "QUICK".equals(item.getType()) ? AgreementFastDetailsActivity.class : AgreementGuaranteeDetailsActivity.class, bundle);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        load();
    }

    /**
     * Asks the presenter only while someone is logged in; otherwise nothing is requested and the
     * list keeps its current rows.
     */
    private void load() {
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            mPresenter.getSigning(UserLoginBiz.getInstance(mContext).readUserInfo().getId(), isFinished());
        }
    }

    static String typeName(String type) {
        return "AUDIO".equals(type) ? "语音+签字约定" : "QUICK".equals(type) ? "担保金+书面+签字约定" : "书面+签字约定";
    }

    /**
     * A flat array of pairs: each even index holds a server code and the next index holds its
     * label.
     */
    static String statusName(String status) {
        String[] names = {"CREATED", "待提交", "WAIT_PAY", "待支付", "PAY_FAIL", "支付失败", "WAIT_SIGN", "待签字",
                "ONE_SIGNED", "一方已签", "EFFECTED", "已生效", "FINISHED", "已完成", "REJECTED", "已驳回", "CANCELED", "已取消"};
        // Steps two at a time, comparing only codes; for example "WAIT_SIGN" matches at index 6
        // and index 7 gives "待签字".
        for (int i = 0; i < names.length; i += 2) {
            if (names[i].equals(status)) {
                return names[i + 1];
            }
        }
        // An unknown code is shown as it comes, and a null status returns null, because equals
        // with null is false for every code.
        return status;
    }

    @Override
    public void getSigningSuc(SigningBean bean) {
        // Clearing first makes each answer replace the rows, so repeated reloads never duplicate
        // them.
        mList.clear();
        mList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
        mEmptyTv.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        // A parent SigningFragment is tried first, then a SigningActivity host; with neither, the
        // total is shown nowhere, and the last argument passed is always false.
        if (getParentFragment() instanceof SigningFragment) {
            ((SigningFragment) getParentFragment()).setTabText(isFinished(), bean.getTotal(), false);
        } else if (getActivity() instanceof SigningActivity) {
            ((SigningActivity) getActivity()).setTabText(isFinished(), bean.getTotal(), false);
        }
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // An error only shows a toast; the list keeps the rows it had.
        showShortToast(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // mAdapter is null until onViewCreated runs, so earlier events are ignored; any flag that
        // contains "AGREEMENT" anywhere in it triggers a reload.
        if (mAdapter != null && event.getFlag().contains("AGREEMENT")) {
            load();
        }
    }
}
