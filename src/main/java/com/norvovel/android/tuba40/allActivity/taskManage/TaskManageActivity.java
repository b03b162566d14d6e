/*
 * Shows a task-management menu whose entries open other screens. initView chooses which of the two
 * group-purchase rows is visible from the locally stored user, then asks the presenter for task
 * info. When getTaskManageSuccess receives the result, server flags overwrite the visibility of
 * each menu row. Every click first checks the login state and sends a logged-out user to
 * LoginActivity instead of the chosen screen.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jiarui.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.MyAuctionActivity;
import com.norvovel.android.tuba40.allActivity.auction.MyBiddingActivity;
import com.norvovel.android.tuba40.allActivity.emergency.MyEmergencyActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;
import com.norvovel.android.tuba40.allFragment.mine.farmerService.FarmerGroupServiceActivity;
import com.norvovel.android.tuba40.allFragment.mine.serviceBiness.GroupPurchaseServiceActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

public class TaskManageActivity extends BaseActivity<TaskManagePresenter> implements TaskManageView {
    @BindView(R.id.group_purchase_tv)
    TextView myGroupPurchaseTv;
    @BindView(R.id.my_partin_group_tv)
    TextView myPartInGroupTv;
    @BindView(R.id.act_task_manage_my_machine_reserve)
    TextView myMachineReserverTv;
    @BindView(R.id.act_task_manage_my_machine_order)
    TextView myMachineOrderTv;
    @BindView(R.id.act_task_manage_fertilizer_demand)
    TextView demandTv;
    @BindView(R.id.act_task_manage_fertilizer_bid)
    TextView ferBindTv;
    @BindView(R.id.act_task_manage_crop_sell)
    TextView groupSellTv;
    @BindView(R.id.act_task_manage_crop_buy)
    TextView cropBuy;
    /**
     * Placeholder shown only when neither auction row is visible. It has no click handling.
     */
    @BindView(R.id.null_group_tv)
    TextView nullGroupTv;

    /**
     * Stored user read in initView. Its id is sent to the presenter, and its servicer flag sets
     * the initial group rows.
     */
    LoginBean mLoginBena;

    @Override
    public void initPresenter() {
        mPresenter = new TaskManagePresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("任务管理");
        //读取当前登陆用户信息
        mLoginBena = UserLoginBiz.getInstance(mContext).readUserInfo();
        // readUserInfo must return a user whose isCutServicer value is non-null, or this throws
        // NullPointerException. Exactly "YES" shows the my-group-purchase row and hides the
        // joined-group row; any other value, including "yes", does the reverse.
        if (mLoginBena.getIsCutServicer().equals("YES")) {
            myGroupPurchaseTv.setVisibility(View.VISIBLE);
            myPartInGroupTv.setVisibility(View.GONE);
        } else {
            myGroupPurchaseTv.setVisibility(View.GONE);
            myPartInGroupTv.setVisibility(View.VISIBLE);
        }
        // The result arrives in getTaskManageSuccess, which resets both group rows from server
        // flags, so the choice made above only holds until then.
        mPresenter.getTaskManageInfo(mLoginBena.getId());
    }

    @Override
    public int getLayoutId() {


        return R.layout.act_task_manage;

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @OnClick({R.id.group_purchase_tv, R.id.my_partin_group_tv, R.id.act_task_manage_my_machine_reserve, R.id.act_task_manage_my_machine_order, R.id.act_task_manage_fertilizer_demand, R.id.act_task_manage_fertilizer_bid, R.id.act_task_manage_crop_sell, R.id.act_task_manage_crop_buy, R.id.act_task_manage_temp_emergency})
    public void onClick(View view) {
        // Checked on every click, so a session that ended after initView still redirects to login.
        // The return keeps the chosen screen from opening as well.
        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.group_purchase_tv:
                //我的团购
                startActivity(GroupPurchaseServiceActivity.class);
                break;
            case R.id.my_partin_group_tv:
                //我参与的团购
                startActivity(FarmerGroupServiceActivity.class);
                break;
            case R.id.act_task_manage_my_machine_reserve:
                //我发布的服务需求
                startActivity(MyServiceDemandActivity.class);
                break;
            case R.id.act_task_manage_my_machine_order:
                //农机服务报价
                startActivity(QuoteAllServiceActivity.class);
                break;
            case R.id.act_task_manage_fertilizer_demand:
                //我发布的购买需求
                startActivity(MyPurchaseDemandActivity.class);
                break;
            case R.id.act_task_manage_fertilizer_bid:
                //购买报价管理
                startActivity(QuoteAllPurchaseActivity.class);
                break;
            case R.id.act_task_manage_crop_sell:
                //我的拍卖
                startActivity(MyAuctionActivity.class);
                break;
            case R.id.act_task_manage_crop_buy:
                //我的竞拍
                startActivity(MyBiddingActivity.class);
                break;
            // The emergency entry has no field in this class; it is bound for clicks only, so its
            // visibility is never changed here.
            case R.id.act_task_manage_temp_emergency:
                //我的应急
                startActivity(MyEmergencyActivity.class);
                break;
            // Runs only for a view whose ID matches none of the nine IDs in @OnClick.
            default:
                break;
        }
    }

    /**
     * Each flag drives one row: true sets it VISIBLE, false sets it GONE. For example,
     * isShowCutDemand false with isShowCutBid true hides the machine reserve row and shows the
     * machine order row.
     */
    @Override
    public void getTaskManageSuccess(TaskManageBean result) {
        //控制：（我的团购，我参与的团购）
        if (result.isShowCutMyGroup())
            myGroupPurchaseTv.setVisibility(View.VISIBLE);
        else
            myGroupPurchaseTv.setVisibility(View.GONE);
        if (result.isShowCutJoinGroup())
            myPartInGroupTv.setVisibility(View.VISIBLE);
        else
            myPartInGroupTv.setVisibility(View.GONE);
        //控制：(我的农机预定，我的农机订单)
        if (result.isShowCutDemand())
            myMachineReserverTv.setVisibility(View.VISIBLE);
        else
            myMachineReserverTv.setVisibility(View.GONE);
        if (result.isShowCutBid())
            myMachineOrderTv.setVisibility(View.VISIBLE);
        else
            myMachineOrderTv.setVisibility(View.GONE);
        //控制：肥料需求
        if (result.isShowMatDemand())
            demandTv.setVisibility(View.VISIBLE);
        else
            demandTv.setVisibility(View.GONE);
        if (result.isShowMatBid())
            ferBindTv.setVisibility(View.VISIBLE);
        else
            ferBindTv.setVisibility(View.GONE);
        if (result.isShowAucSell())
            groupSellTv.setVisibility(View.VISIBLE);
        else
            groupSellTv.setVisibility(View.GONE);
        if (result.isShowAucBuy())
            cropBuy.setVisibility(View.VISIBLE);
        else
            cropBuy.setVisibility(View.GONE);
    // nullGroupTv is only ever made VISIBLE here. With isShowAucBuy and isShowAucSell both false,
    // both crop rows are GONE and the placeholder appears. If either flag is true, the placeholder
    // keeps whatever visibility it had from the layout or an earlier call.
    if (!result.isShowAucBuy() && !result.isShowAucSell() )
        nullGroupTv.setVisibility(View.VISIBLE);
    }
}
