/*
 * Drives the agreement screens, with a member logged in through the shared test base, and checks
 * what each side is offered or refused and what ends up stored for the agreement. Each check
 * follows a `loginAs` call followed by a fresh `openDetails`, because the details screen shows
 * whichever member is logged in when it opens. The screens load asynchronously, so each test
 * awaits a visible text before it clicks anything. Toasts, dialogs, started activities and started
 * services are read back through Robolectric shadows, and requests are counted through the server
 * log.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import static com.norvovel.android.tuba40.TestUtil.await;
import static com.norvovel.android.tuba40.TestUtil.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the agreement jobs rest on: what each side may do in each status, the refusals, and
 * the permission answers.
 */
public class SigningRulesTest extends AgreementTestBase {

    @Test
    public void eachSideIsOfferedOnlyWhatTheStatusAllows() {
        createVoiceAgreement();
        AgreementVoiceDetailsActivity mine = openDetails(0, 1, AgreementVoiceDetailsActivity.class);
        // The right-hand text filling in is the signal that the details have loaded; nothing
        // before it can be trusted.
        await("waiting for the other party", () -> "取消".equals(text(mine, R.id.tv_right)));
        assertEquals("the creator signs second", View.GONE, mine.findViewById(R.id.voice_details_signing_liner).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.voice_agreed_sure).getVisibility());

        loginAs(other);
        AgreementVoiceDetailsActivity theirs = openDetails(0, 1, AgreementVoiceDetailsActivity.class);
        await("their slot", () -> "点击签字".equals(text(theirs, R.id.voice_marchine_sign_tv)));
        // Tapping the creator's slot before signing your own gets the first refusal.
        click(theirs, R.id.voice_farmer_sign_tv);
        assertEquals("请点击'点击签字'进行签字", ShadowToast.getTextOfLatestToast());
        sign(theirs, R.id.voice_marchine_sign_tv);
        await("reloaded once signed", () -> theirs.findViewById(R.id.voice_marchine_sign_img).getVisibility() == View.VISIBLE);
        // The same tap after signing gets a different refusal, which shows the screen tracks who
        // has signed and not just whose slot was tapped.
        click(theirs, R.id.voice_farmer_sign_tv);
        assertEquals("请等待发起方签字后生效合约", ShadowToast.getTextOfLatestToast());

        loginAs(farmer);
        // The creator signs on a fresh screen; the other party's screen is reopened afterwards so
        // that it reloads the now signed agreement.
        sign(openDetails(0, 1, AgreementVoiceDetailsActivity.class), R.id.voice_farmer_sign_tv);
        loginAs(other);
        AgreementVoiceDetailsActivity effected = openDetails(0, 1, AgreementVoiceDetailsActivity.class);
        await("both signed", () -> effected.findViewById(R.id.voice_farmer_sign_img).getVisibility() == View.VISIBLE);
        assertEquals("only the farmer finishes it", View.GONE, effected.findViewById(R.id.voice_agreed_sure).getVisibility());
        assertEquals("no cancel once in effect", "", text(effected, R.id.tv_right));
    }

    @Test
    public void refusedRelatingStaysCreatedUntilSentToAWellFormedNumber() {
        // The stored signing number equals the creator's own number, so the creation step tries to
        // send the agreement to its own author and is refused.
        SPUtils.getInstance(app()).put("SIGNMOBILE", A);
        createVoiceAgreement();
        awaitToast("不能提交给自己");
        assertEquals("CREATED", status(0));

        AgreementVoiceDetailsActivity details = openDetails(0, 1, AgreementVoiceDetailsActivity.class);
        await("submitting is offered", () -> "提交给对方".equals(text(details, R.id.voice_agreed_sure)));
        click(details, R.id.voice_agreed_sure);
        Dialog phone = ShadowDialog.getLatestDialog();
        // Seven digits are too short to be a mobile number, so the dialog stays open and the check
        // below reads its refusal toast.
        type(phone.getWindow().getDecorView(), R.id.dialog_input_receive_ed, "1391111");
        phone.findViewById(R.id.dialog_prompt_confirm).performClick();
        assertEquals("手机号码号码格式错误", ShadowToast.getTextOfLatestToast());
        // The same dialog is reused; the second confirm goes through only because `B` is well
        // formed.
        type(phone.getWindow().getDecorView(), R.id.dialog_input_receive_ed, B);
        phone.findViewById(R.id.dialog_prompt_confirm).performClick();
        awaitToast("已提交给对方阅");
        assertEquals("WAIT_SIGN", status(0));
        assertEquals(B, agreements().get(0).get("rmobile").getAsString());
    }

    @Test
    public void aPermissionAnswerReachesTheScreenOnce() {
        createVoiceAgreement();
        AgreementVoiceDetailsActivity details = openDetails(0, 1, AgreementVoiceDetailsActivity.class);
        await("loaded", () -> "取消".equals(text(details, R.id.tv_right)));
        String[] contacts = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // Request code 12 with both contact permissions granted must open the contact picker, and
        // the null check after it shows the picker opens only once.
        details.onRequestPermissionsResult(12, contacts, granted);
        Intent pick = shadowOf(details).getNextStartedActivity();
        assertEquals("the contact picker opens", Intent.ACTION_PICK, pick.getAction());
        assertNull(shadowOf(details).getNextStartedActivity());

        ApplyVoiceAgreedActivity form = start(ApplyVoiceAgreedActivity.class,
                new Intent(app(), ApplyVoiceAgreedActivity.class).putExtra("bizerType", "BUYER"));
        // Robolectric keeps every service start since the test began, so the queue is emptied
        // first; after that, the next started service can only be the one the permission answer
        // starts.
        while (shadowOf(app()).getNextStartedService() != null) {
            // the services the earlier screens started
        }
        // Request code 11 with recording granted starts `RecordService` exactly once.
        form.onRequestPermissionsResult(11, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(RecordService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertNull("recording starts once", shadowOf(app()).getNextStartedService());
    }

    @Test
    public void aWrittenFormWithoutItsDepositIsRefusedAndNothingSent() {
        ApplyGuaranteeActivity form = fillGuarantee();
        type(form.getWindow().getDecorView(), R.id.apply_guarantee_machine_price_et, "");
        // Counting the logged requests before the click, and comparing after it, shows that the
        // refusal sends nothing to the server.
        int requests = server.log().size();
        click(form, R.id.apply_guarantee_bottom_full_btn);
        assertEquals("请输入首付款金额", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.log().size());
        assertEquals(0, agreements().size());
    }
}
