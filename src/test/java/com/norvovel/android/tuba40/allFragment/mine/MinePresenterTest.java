package com.norvovel.android.tuba40.allFragment.mine;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jiarui.base.network.CommonObserver;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.ManualModeEviActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.api.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * The Mine tab's calls against the stub server, through MinePresenter as the tab makes them: the
 * profile behind the header, the service-station status, the work-subsidy approver status, the
 * share and the measure-area plot; then their failures.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePresenterTest {

    private StubServer server;
    private final Tab tab = new Tab();
    private final MinePresenter presenter = new MinePresenter(tab);

    /** What the Mine tab is told. */
    static class Tab implements MineView {
        int loadings;
        String tip;
        LoginBean user;
        ShareInfoBean share;
        ServiceSiteBean site;
        String siteError;
        EviAuditoBean approver;
        boolean noApproverApplication;
        PlotBean plot;

        @Override
        public void showLoading(String msg) {
            loadings++;
        }

        @Override
        public void stopLoading() {
            loadings--;
        }

        @Override
        public void showErrorTip(String msg) {
            tip = msg;
        }

        @Override
        public void getUserInfoSuccess(LoginBean result) {
            user = result;
        }

        @Override
        public void getShareInfoSuccess(ShareInfoBean result) {
            share = result;
        }

        @Override
        public void detailByMidSuccess(ServiceSiteBean bean) {
            site = bean;
        }

        @Override
        public void detailByMidErrorTip(String msg) {
            siteError = msg;
        }

        @Override
        public void createMeasureLand(PlotBean bean) {
            plot = bean;
        }

        @Override
        public void applyDetailByMidSuc(EviAuditoBean bean) {
            approver = bean;
        }

        @Override
        public void applyDetailByMidError() {
            noApproverApplication = true;
        }
    }

    @Before
    public void startServer() {
        server = TestUtil.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Registers the mobile on the stub server, as the register screen does. */
    private LoginBean register(String mobile) {
        Api.getInstance().service.getGoVerifyCode(mobile, "1").blockingFirst();
        return Api.getInstance().service.getRegister(mobile, "1", "secret123", smsCode(server.log(), mobile), "1")
                .blockingFirst().getData();
    }

    @Test
    public void theHeaderTheStationLabelTheApproverStatusAndTheShareComeFromTheServer() {
        String id = register("13966660001").getId();
        presenter.memberDetails(id);
        presenter.detailByMid(id);
        presenter.applyDetailByMid(id);
        presenter.getShareInfo();
        await("all four answers", () -> tab.user != null && tab.site != null && tab.approver != null && tab.share != null);
        assertEquals("13966660001", tab.user.getMobile());
        assertEquals("NO", tab.user.getIsRelate());
        assertEquals("VALID", tab.site.getStatus());
        assertEquals("JX-0007", tab.site.getNumber());
        assertEquals("VALID", tab.approver.getStatus());
        assertEquals("http://docs.example/share.html", tab.share.getUrl());
        assertEquals(0, tab.loadings);
    }

    @Test
    public void aMemberWithoutStationOrApproverApplicationGetsTheirNoRecordAnswers() {
        String id = register("13966660002").getId();
        presenter.detailByMid(id);
        presenter.applyDetailByMid(id);
        await("both answers", () -> tab.siteError != null && tab.noApproverApplication);
        assertEquals("记录没有找到", tab.siteError);
        assertNull(tab.tip);
    }

    @Test
    public void measuringAnAreaCreatesAPlotAndOpensManualEvidenceOnIt() {
        String id = register("13966660003").getId();
        // the body MineFragmentNew.create() sends
        presenter.createMeasureLand(RequestBody.create(MediaType.parse("application/json"), "{\"mid\":\"" + id
                + "\",\"name\":\"-\",\"mobile\":\"-\",\"areaId\":\"360402001000\",\"address\":\"江西-九江市-庐山区-十里街道办事处\",\"workType\":\""
                + WorkTypeEnum.MEASURE_AREA.getValue() + "\"}"));
        await("the plot", () -> tab.plot != null);
        List<JsonObject> plots = server.store("plots");
        assertEquals(1, plots.size());
        assertEquals(id, plots.get(0).get("mid").getAsString());
        assertEquals("360402001000", plots.get(0).get("areaId").getAsString());
        assertEquals(plots.get(0).get("oid").getAsString(), tab.plot.getOid());
        assertEquals(WorkTypeEnum.MEASURE_AREA.getValue(), tab.plot.getWorkType());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualModeEviActivity.class)
                .putExtras(ManualModeEviActivity.getBundle(tab.plot.getId() + "", tab.plot.getOid(), tab.plot.getWorkType()))
                .putExtra("formula_mode", 0);
        ManualModeEviActivity manual = Robolectric.buildActivity(ManualModeEviActivity.class, intent).setup().get();
        assertEquals("formula_mode：0\nid：" + tab.plot.getId() + "\noid：" + tab.plot.getOid() + "\nworkType：8\n",
                ((TextView) manual.findViewById(R.id.tv_extras)).getText().toString());
    }

    @Test
    public void failuresReachTheTabAsTheirBranchesSay() {
        presenter.memberDetails("999");
        await("the refusal", () -> tab.tip != null);
        assertEquals("会员不存在", tab.tip);

        // a refusal other than 4001 is shown, not taken for "no application"
        tab.tip = null;
        presenter.applyDetailByMid("999");
        await("the refusal", () -> tab.tip != null);
        assertEquals("会员不存在", tab.tip);
        assertTrue(!tab.noApproverApplication);

        // with the server gone the approver status only stops loading; the profile says so
        server.stop();
        tab.tip = null;
        presenter.applyDetailByMid("1");
        presenter.createMeasureLand(RequestBody.create(MediaType.parse("application/json"), "{}"));
        await("both end", () -> tab.loadings == 0 && tab.tip != null);
        assertEquals(CommonObserver.NETWORK_ERROR, tab.tip);
        assertTrue(!tab.noApproverApplication);
        server = TestUtil.startServer();
    }
}
