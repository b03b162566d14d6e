package com.norvovel.android.tuba40.allActivity;

import static com.norvovel.android.tuba40.TestUtil.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.jiarui.base.manager.PrivacyManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.TestUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.sdk.SdkManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/**
 * What the publishing tests start from: consent given, a member registered and logged in through
 * the app's own calls, and media picked as PictureSelector hands them back.
 */
public class Publishing {

    /** Agrees to the privacy policy and sets up the SDKs, as the launcher does. */
    public static void agree() {
        PrivacyManager.onPrivacyAgreed();
        SdkManager.initSdk(RuntimeEnvironment.getApplication());
    }

    /** Registers the mobile on the stub server and logs it in. */
    public static LoginBean login(StubServer server, String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        Api.getInstance().service.getGoVerifyCode(mobile, "REGISTER").blockingFirst();
        LoginBean member = Api.getInstance().service.getRegister(mobile, "REGISTER", "secret123",
                TestUtil.smsCode(server.log(), mobile), "").blockingFirst().getData();
        UserLoginBiz.getInstance(app).loginSuccess(member);
        return member;
    }

    /** A small file standing for a photo or video the user picks. */
    public static File media(String name, String content) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private static long lastPick;

    /** Taps the picker view, then answers the picker the screen opened with the file picked. */
    public static void pick(Activity activity, int pickerView, File file) {
        try {
            Thread.sleep(Math.max(0, lastPick + 850 - System.currentTimeMillis())); // the picker ignores a tap 0.8 s after another
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        lastPick = System.currentTimeMillis();
        activity.findViewById(pickerView).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        shadow.receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /**
     * Waits until the form's field holds a text: the upload token (mToken, qiniuToken) once it has
     * come, the media URLs (picString, videosString) once an upload has.
     */
    public static void awaitSet(Activity form, String field) {
        await("the form's " + field + " is set", () -> {
            try {
                Field f = form.getClass().getDeclaredField(field);
                f.setAccessible(true);
                Object value = f.get(form);
                return value != null && !value.toString().isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }
}
