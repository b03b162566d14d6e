/*
 * Stores whether the user accepted the privacy policy in SpUtil2, under the application context.
 * The answer is false until onPrivacyAgreed writes true.
 */
package com.jiarui.base.manager;

import com.jiarui.base.bases.BaseApplication;
import com.jiarui.base.utils.SpUtil2;

/**
 * Keeps the user's consent to the privacy policy across launches.
 */
public class PrivacyManager {

    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    public static boolean hasPrivacyAgreed() {
        return SpUtil2.init(BaseApplication.getAppContext()).readBoolean(KEY_PRIVACY_AGREED, false);
    }

    public static void onPrivacyAgreed() {
        // commit writes synchronously, so hasPrivacyAgreed returns true right after this call.
        SpUtil2.init(BaseApplication.getAppContext()).commit(KEY_PRIVACY_AGREED, true);
    }
}
