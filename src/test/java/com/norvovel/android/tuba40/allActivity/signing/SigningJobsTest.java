/*
 * Runs each agreement job end to end on top of AgreementTestBase: the main screen's sign event and
 * chooser; creating voice, written and fast agreements; the running and ended lists; signing by
 * both members; rejecting and resubmitting; canceling and deleting; paying the fee; refunding the
 * deposit; and the message badge. Members are switched with loginAs, and server-side events such
 * as a paid bill or a paid deposit are triggered on the stub server. Outcomes are read from its
 * stored agreements, payOrders and evals. pick hands each picker's result back to the form that
 * started it, because Robolectric does not deliver results between activities on its own.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import static com.norvovel.android.tuba40.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.norvovel.android.tuba40.TestUtil.type;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import com.google.gson.JsonObject;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.record.RecordService;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The agreement jobs, each through the screens as the app joins them.
 */
public class SigningJobsTest extends AgreementTestBase {

    @Test
    public void theSignEventOpensTheSigningTabsChooserWithThePartner() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.main_tab_signing).performClick();
        idle();
        TabLayout tabs = main.findViewById(R.id.frg_signing_tabLayout);
        // A tab title with a count of zero shows that the list has loaded before the event is
        // posted.
        await("the signing tab lists my agreements", () -> "等待履约中(0)".equals(tabs.getTabAt(0).getText().toString()));

        // The event carries the partner's mobile and name, which must reappear as extras on the
        // form's intent below.
        EventBus.getDefault().post(new MainEventBean(2, "13800001111", "李四"));
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        // The fast option only answers with a toast; the voice option starts the form.
        chooser.findViewById(R.id.fast_convention_tv).performClick();
        assertEquals("功能完善中", ShadowToast.getTextOfLatestToast());
        chooser.findViewById(R.id.voice_convention_tv).performClick();
        idle();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyVoiceAgreedActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("13800001111", form.getStringExtra("sing_moblie"));
        assertEquals("李四", form.getStringExtra("sing_name"));
        assertEquals("BUYER", form.getStringExtra("bizerType"));
    }

    @Test
    public void aRecordedVoiceAgreementReachesTheServerRelatedToTheSigningNumber() {
        ApplyVoiceAgreedActivity form = start(ApplyVoiceAgreedActivity.class,
                new Intent(app(), ApplyVoiceAgreedActivity.class).putExtra("bizerType", "BUYER"));
        click(form, R.id.dialog_recording_start);
        await("two seconds recorded", () -> "00:02".equals(text(form, R.id.dialog_recording_timer)));
        click(form, R.id.dialog_recording_complete);
        writeRecording();
        // Playing uses the file written just above; the button label switches to the pause text.
        click(form, R.id.dialog_recording_play);
        assertEquals("暂停", text(form, R.id.dialog_recording_play));
        // Deleting removes the file and shows the recording layout again.
        click(form, R.id.dialog_recording_delete);
        assertFalse("the recording is gone", new File(RecordService.AUDIO_URL).exists());
        assertEquals(View.VISIBLE, form.findViewById(R.id.dialog_recording_layout1).getVisibility());
        // Submitting with no finished recording is refused with a toast and sends nothing. The
        // form is then finished by hand, and createVoiceAgreement opens a fresh one.
        click(form, R.id.apply_voice_agreed_sure);
        assertEquals("请点击完成结束录音", ShadowToast.getTextOfLatestToast());
        form.finish();

        createVoiceAgreement();
        awaitToast("已提交给对方阅");
        JsonObject agreement = agreements().get(0);
        assertEquals("AUDIO", agreement.get("type").getAsString());
        // The creator's id is stored in cmid and the signing number B in rmobile.
        assertEquals(farmer.getId(), agreement.get("cmid").getAsString());
        assertEquals(B, agreement.get("rmobile").getAsString());
        assertEquals("WAIT_SIGN", agreement.get("status").getAsString());
        assertTrue(agreement.getAsJsonObject("audio").get("url").getAsString().endsWith(".amr"));
    }

    @Test
    public void aWrittenAgreementWithItsPickersAndTotalsReachesTheServer() {
        ApplyGuaranteeActivity form = fillGuarantee();
        View root = form.getWindow().getDecorView();
        // Ticking cb_shouge also fills the job category field.
        click(form, R.id.cb_shouge);
        assertEquals("收割", text(form, R.id.apply_guarantee_job_category_et));
        pick(form, R.id.et_mechanical_name, 3);
        assertEquals("收割机", text(form, R.id.et_mechanical_name));
        // Three picks in turn, province, city and county, at rows 0, 0 and 1.
        pick(form, R.id.et_province, 0, 0, 1);
        assertEquals("河北省石家庄市栾城区", text(form, R.id.et_province) + text(form, R.id.et_city) + text(form, R.id.et_county_district));
        click(form, R.id.apply_guarantee_arrive_time_tv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is shown as 05.
        date.updateDate(2030, 4, 6);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2030-05-06", text(form, R.id.apply_guarantee_arrive_time_tv));
        type(root, R.id.et_area, "12.5");
        type(root, R.id.et_money, "80");
        // The total is area times price: 12.5 × 80 = 1000.0.
        assertEquals("1000.0", text(form, R.id.et_all_money));
        click(form, R.id.apply_guarantee_bottom_full_btn);
        await("the form is sent and closes", form::isFinishing);

        JsonObject agreement = agreements().get(0);
        assertEquals("GUARANTEE", agreement.get("type").getAsString());
        // The deposit's dpst is the 200 typed into the machine price field by fillGuarantee.
        assertEquals("200", agreement.getAsJsonObject("deposit").get("dpst").getAsString());
        assertEquals("BACK_BY_REACH", agreement.getAsJsonObject("deposit").get("backCond").getAsString());
        assertEquals("2030-05-06", agreement.getAsJsonObject("deposit").get("condDate").getAsString());
        // remark is a JSON string inside the agreement; it is parsed to check the form fields
        // stored there.
        JsonObject remark = JsonParser.parseString(agreement.get("remark").getAsString()).getAsJsonObject();
        assertEquals("栾城区", remark.get("et_county_district").getAsString());
        assertTrue(remark.get("cb_shouge").getAsBoolean());
        assertEquals(B, agreement.get("rmobile").getAsString());
        assertEquals("the platform fee is owed first", "WAIT_PAY", agreement.get("status").getAsString());
    }

    /** Taps the form's field and picks the rows in turn on the picker it opens; the result comes back. */
    private void pick(Activity form, int field, int... rows) {
        click(form, field);
        Intent request = shadowOf(form).getNextStartedActivity();
        Class<? extends Activity> cls = request.getComponent().getClassName().endsWith("SelectItemActivity")
                ? SelectItemActivity.class : SelectProvinceNewActivity.class;
        Activity picker = start(cls, request);
        ListView list = picker.findViewById(cls == SelectItemActivity.class ? R.id.lv_items : R.id.select_item_lv);
        Object used = null;
        for (int row : rows) {
            // A copy is needed because the lambda can only capture an effectively final variable.
            Object clicked = used;
            await("the picker's list", () -> list.getAdapter() != null && list.getAdapter() != clicked);
            used = list.getAdapter();
            list.performItemClick(null, row, row);
        }
        await("the picker answers", picker::isFinishing);
        // Delivers the picker's result intent to the form as onActivityResult would.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void theFastAgreementIsMadeAndChangedThroughItsEditPath() {
        ApplyFastActivity form = start(ApplyFastActivity.class, new Intent(app(), ApplyFastActivity.class).putExtra("bizerType", "BUYER"));
        await("the fee loads", () -> "5元".equals(text(form, R.id.apply_fast_service_charge_tv)));
        View root = form.getWindow().getDecorView();
        type(root, R.id.apply_fast_num_et, "20");
        type(root, R.id.apply_fast_crops_et, "小麦");
        type(root, R.id.apply_fast_job_category_et, "收割");
        type(root, R.id.apply_fast_farmer_price_et, "60");
        click(form, R.id.apply_fast_bottom_full_btn);
        await("the form is sent and closes", form::isFinishing);
        assertEquals("QUICK", agreements().get(0).get("type").getAsString());

        AgreementFastDetailsActivity details = openDetails(0, 1, AgreementFastDetailsActivity.class);
        // The right-hand edit label only shows once the details have loaded.
        await("the details load", () -> "编辑".equals(text(details, R.id.tv_right)));
        click(details, R.id.tv_right);
        // The edit menu is a popup window; its modify entry starts the edit form.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_new_product_modify_tv).performClick();
        ApplyFastActivity edit = follow(details, ApplyFastActivity.class);
        // The edit form opens prefilled with the amount sent before.
        assertEquals("20", text(edit, R.id.apply_fast_num_et));
        type(edit.getWindow().getDecorView(), R.id.apply_fast_num_et, "25");
        click(edit, R.id.apply_fast_bottom_full_btn);
        await("the change is sent", edit::isFinishing);
        assertEquals("25", agreements().get(0).get("acre").getAsString());
        Intent pay = shadowOf(edit).getNextStartedActivity();
        assertEquals("still owing its fee, it goes to payment", OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("updata_agreement_details", pay.getStringExtra("flag"));
    }

    @Test
    public void myAgreementsListTheRunningOnesAndOpenEachKindsDetails() {
        createVoiceAgreement();
        createGuaranteeAgreement();
        SigningActivity signing = start(SigningActivity.class, null);
        // Waits for both created agreements on the running page.
        RecyclerView running = list(signing, 0, 2);
        assertEquals("等待履约中(2)", ((TabLayout) signing.findViewById(R.id.frg_signing_tabLayout)).getTabAt(0).getText().toString());
        // Row 1 is the written agreement, created second; its intent's id "2" and isCreated flag
        // are checked without opening the screen.
        running.getChildAt(1).performClick();
        Intent guarantee = shadowOf(signing).getNextStartedActivity();
        assertEquals(AgreementGuaranteeDetailsActivity.class.getName(), guarantee.getComponent().getClassName());
        assertEquals("2", guarantee.getStringExtra("id"));
        assertTrue(guarantee.getBooleanExtra("isCreated", false));
        running.getChildAt(0).performClick();
        AgreementVoiceDetailsActivity voice = follow(signing, AgreementVoiceDetailsActivity.class);
        await("the voice details load", () -> "语音+签字约定".equals(text(voice, R.id.tv_title)));
        assertEquals("取消", text(voice, R.id.tv_right));
    }

    @Test
    public void theOtherPartySignsThenTheCreatorAndTheFarmerFinishesAndEvaluates() {
        createVoiceAgreement();
        // B, the signing number, signs first in the machine-side slot.
        loginAs(other);
        AgreementVoiceDetailsActivity theirs = openDetails(0, 1, AgreementVoiceDetailsActivity.class);
        sign(theirs, R.id.voice_marchine_sign_tv);
        // One signature gives ONE_SIGNED, and the second gives EFFECTED.
        assertEquals("ONE_SIGNED", status(0));
        await("their details reload signed", () -> theirs.findViewById(R.id.voice_marchine_sign_img).getVisibility() == View.VISIBLE);

        loginAs(farmer);
        AgreementVoiceDetailsActivity mine = openDetails(0, 1, AgreementVoiceDetailsActivity.class);
        sign(mine, R.id.voice_farmer_sign_tv);
        assertEquals("EFFECTED", status(0));
        await("the farmer may finish", () -> "完成并评价".equals(text(mine, R.id.voice_agreed_sure)));
        click(mine, R.id.voice_agreed_sure);
        // Finishing asks for confirmation first; the details screen then opens the evaluation
        // screen.
        confirmPrompt();
        await("finished", () -> "FINISHED".equals(status(0)));
        AgreementPublishEvActivity evaluation = follow(mine, AgreementPublishEvActivity.class);
        type(evaluation.getWindow().getDecorView(), R.id.publish_ev_content_et, "准时到达，干活利索");
        click(evaluation, R.id.publish_ev_sure_tv);
        await("the evaluation is sent", evaluation::isFinishing);
        assertEquals("YES", agreements().get(0).get("bevaled").getAsString());
        // The evaluation is stored with grade 5 although only its text was filled in.
        assertEquals("5", server.store("evals").get(0).get("grade").getAsString());
    }

    @Test
    public void theOtherPartyRejectsAndTheCreatorEditsAndResubmits() {
        createVoiceAgreement();
        loginAs(other);
        AgreementVoiceDetailsActivity theirs = openDetails(0, 1, AgreementVoiceDetailsActivity.class);
        // The reject row shows for B, the receiving party.
        await("the reject row shows", () -> theirs.findViewById(R.id.voice_explain_liner).getVisibility() == View.VISIBLE);
        click(theirs, R.id.voice_explain_tv);
        awaitToast("驳回成功");
        assertEquals("REJECTED", status(0));

        loginAs(farmer);
        AgreementVoiceDetailsActivity mine = openDetails(0, 1, AgreementVoiceDetailsActivity.class);
        await("resubmitting is offered", () -> "重新提交给对方阅".equals(text(mine, R.id.voice_agreed_sure)));
        click(mine, R.id.voice_agreed_sure);
        ApplyVoiceAgreedActivity edit = follow(mine, ApplyVoiceAgreedActivity.class);
        assertEquals("修改语音+签字约定", text(edit, R.id.tv_title));
        type(edit.getWindow().getDecorView(), R.id.apply_voice_agreed_farmer_name_tv, "王农场");
        click(edit, R.id.apply_voice_agreed_sure);
        await("the change is sent", edit::isFinishing);
        // The resubmitted change updates bname and returns the agreement to WAIT_SIGN.
        assertEquals("王农场", agreements().get(0).get("bname").getAsString());
        assertEquals("back with the other party", "WAIT_SIGN", status(0));
    }

    @Test
    public void anAgreementIsCanceledThenDeletedFromMyList() {
        createVoiceAgreement();
        AgreementVoiceDetailsActivity details = openDetails(0, 1, AgreementVoiceDetailsActivity.class);
        await("cancel is offered", () -> "取消".equals(text(details, R.id.tv_right)));
        click(details, R.id.tv_right);
        confirmPrompt();
        awaitToast("取消协议成功");
        assertEquals("CANCELED", status(0));
        // tmid holds the id of the member who canceled, here the creator.
        assertEquals(farmer.getId(), agreements().get(0).get("tmid").getAsString());

        SigningActivity signing = start(SigningActivity.class, null);
        // A canceled agreement moves to page 1, the ended list.
        list(signing, 1, 1).getChildAt(0).performClick();
        AgreementVoiceDetailsActivity ended = follow(signing, AgreementVoiceDetailsActivity.class);
        await("the menu is offered", () -> "编辑".equals(text(ended, R.id.tv_right)));
        click(ended, R.id.tv_right);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_new_product_delete_tv).performClick();
        await("deleting closes the screen", ended::isFinishing);
        // The same SigningActivity's ended page must become empty for A.
        list(signing, 1, 0);
        loginAs(other);
        assertEquals("the other party keeps it", 1, list(start(SigningActivity.class, null), 1, 1).getChildCount());
    }

    @Test
    public void theFeeIsPaidOnlyOnceTheBillingServiceSaysSo() {
        createGuaranteeAgreement();
        AgreementGuaranteeDetailsActivity details = openDetails(0, 1, AgreementGuaranteeDetailsActivity.class);
        await("paying is offered", () -> "去支付手续费".equals(text(details, R.id.guarantee_bottom_full_tv)));
        click(details, R.id.guarantee_bottom_full_tv);
        OrderPayActivity pay = follow(details, OrderPayActivity.class);
        // The first confirm happens before the billing service has paid, so the status shows
        // unpaid and the agreement stays WAIT_PAY.
        click(pay, R.id.order_pay_sure_tv);
        await("unpaid", () -> "未支付".equals(text(pay, R.id.order_pay_status_tv)));
        assertEquals("WAIT_PAY", status(0));

        // Marks the only pay order as paid on the stub server; the second confirm then succeeds,
        // closes the screen and moves the agreement to WAIT_SIGN.
        server.billingPaid(server.store("payOrders").get(0).get("payNo").getAsString());
        click(pay, R.id.order_pay_sure_tv);
        awaitToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals("WAIT_SIGN", status(0));
    }

    @Test
    public void theFarmerGetsThePaidDepositBack() {
        createGuaranteeAgreement();
        // Leaves the order paid at the billing service without confirming it in the app.
        payTheFee();
        loginAs(other);
        sign(openDetails(0, 1, AgreementGuaranteeDetailsActivity.class), R.id.guarantee_marchine_sign_tv);
        loginAs(farmer);
        sign(openDetails(0, 1, AgreementGuaranteeDetailsActivity.class), R.id.guarantee_farmer_sign_tv);
        // The deposit is marked paid on the server by the agreement's code, after both members
        // have signed.
        server.depositPaid(agreements().get(0).get("code").getAsString());

        AgreementGuaranteeDetailsActivity details = openDetails(0, 1, AgreementGuaranteeDetailsActivity.class);
        await("the refund is offered", () -> details.findViewById(R.id.guarantee_refund_tv).getVisibility() == View.VISIBLE);
        assertEquals("已到达,退还保证金", text(details, R.id.guarantee_refund_tv));
        click(details, R.id.guarantee_refund_tv);
        awaitToast("退还成功");
        assertEquals("已退", text(details, R.id.guarantee_bond_status_tv));
        assertEquals("REFUND_SUCC", agreements().get(0).getAsJsonObject("deposit").get("status").getAsString());
    }

    /** The fee of the written agreement in the list's first row is asked for, then the billing service pays it. */
    private void payTheFee() {
        AgreementGuaranteeDetailsActivity unpaid = openDetails(0, 1, AgreementGuaranteeDetailsActivity.class);
        await("paying is offered", () -> "去支付手续费".equals(text(unpaid, R.id.guarantee_bottom_full_tv)));
        click(unpaid, R.id.guarantee_bottom_full_tv);
        OrderPayActivity pay = follow(unpaid, OrderPayActivity.class);
        click(pay, R.id.order_pay_sure_tv);
        await("unpaid", () -> "未支付".equals(text(pay, R.id.order_pay_status_tv)));
        server.billingPaid(server.store("payOrders").get(0).get("payNo").getAsString());
    }

    @Test
    public void theFarmerReceivingAMachineOperatorsWrittenAgreementSignsIt() {
        // SELLER makes A the machine operator side who names the farmer, so B, the signing number,
        // signs the farmer slot.
        ApplyGuaranteeActivity form = start(ApplyGuaranteeActivity.class, new Intent(app(), ApplyGuaranteeActivity.class).putExtra("bizerType", "SELLER"));
        await("the fee loads", () -> "5元".equals(text(form, R.id.apply_guarantee_service_charge_tv)));
        View root = form.getWindow().getDecorView();
        type(root, R.id.apply_guarantee_farmer_ed, "王农场");
        type(root, R.id.apply_guarantee_crops_et, "玉米");
        type(root, R.id.apply_guarantee_num_et, "30");
        type(root, R.id.apply_guarantee_machine_price_et, "200");
        click(form, R.id.apply_guarantee_arrive_cbx);
        click(form, R.id.apply_guarantee_bottom_full_btn);
        await("the form is sent and closes", form::isFinishing);
        payTheFee();

        loginAs(other);
        sign(openDetails(0, 1, AgreementGuaranteeDetailsActivity.class), R.id.guarantee_farmer_sign_tv);
        assertEquals("ONE_SIGNED", status(0));
    }

    @Test
    public void theMessageIconAsksForLoginAndTheBadgeShowsTheUnreadTotal() {
        SigningActivity signing = start(SigningActivity.class, null);
        click(signing, R.id.fl_message);
        assertEquals(MessageActivity.class.getName(), shadowOf(signing).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(new MsgTotalEvent(120));
        idle();
        // A total of 120 is capped in the badge text as 99+.
        assertEquals("99+", text(signing, R.id.act_main_menu_badge));
        EventBus.getDefault().post(new MsgTotalEvent(0));
        idle();
        // A total of zero hides the badge.
        assertEquals(View.GONE, signing.findViewById(R.id.act_main_menu_badge).getVisibility());

        // Clearing the login preferences logs A out, so the same icon then leads to the login
        // screen.
        app().getSharedPreferences("user_login", 0).edit().clear().commit();
        click(signing, R.id.fl_message);
        assertEquals(LoginActivity.class.getName(), shadowOf(signing).getNextStartedActivity().getComponent().getClassName());
    }
}
