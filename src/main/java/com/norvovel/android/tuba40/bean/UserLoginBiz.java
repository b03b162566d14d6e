package com.norvovel.android.tuba40.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;

/**
 * The logged-in member, kept across launches (SharedPreferences "user_login").
 */
public class UserLoginBiz {

    private static final String KEY_USER = "user_info";
    private final SharedPreferences mPreferences;

    private UserLoginBiz(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("user_login", Context.MODE_PRIVATE);
    }

    public static UserLoginBiz getInstance(Context context) {
        return new UserLoginBiz(context);
    }

    public boolean detectUserLoginStatus() {
        return mPreferences.contains(KEY_USER);
    }

    /** The logged-in member; an empty one when nobody is logged in. */
    public LoginBean readUserInfo() {
        LoginBean bean = new Gson().fromJson(mPreferences.getString(KEY_USER, "{}"), LoginBean.class);
        return bean == null ? new LoginBean() : bean;
    }

    public void loginSuccess(LoginBean bean) {
        mPreferences.edit().putString(KEY_USER, new Gson().toJson(bean)).apply();
    }

    /** True when the member is an agent (its isAgent flag reads "YES"). */
    public boolean isAgent() {
        return "YES".equals(readUserInfo().getIsAgent());
    }
}
