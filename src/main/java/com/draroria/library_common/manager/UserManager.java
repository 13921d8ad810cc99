/*
 * Keeps the signed-in user's session and preferences in MMKVHelper behind a singleton, with each
 * value under its own fixed key. Setters write straight through and getters read back on every
 * call, so nothing is held in memory. The token saved by setToken is what getLoginStatus tests and
 * what BasicParamsInterceptor attaches to requests. logout resets the session keys and restarts
 * the app. The boolean getters fall back to false when their key was never written.
 */
package com.draroria.library_common.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.draroria.library_common.bean.UserInfo;
import com.draroria.library_common.utils.MMKVHelper;

public class UserManager {
    public static UserManager getInstance() {
        return holder.instance;
    }

    //保存token时加上Bearer前缀，并记录已同意协议；为空时清空token
    public void setToken(String token) {
        // TextUtils.isEmpty covers both null and "", so logout's setToken(null) stores an empty
        // string and getLoginStatus then reports false; a token "abc" is stored as "Bearer abc".
        if (TextUtils.isEmpty(token)) {
            MMKVHelper.getInstance().saveJson("token", "");
        } else {
            MMKVHelper.getInstance().saveJson("token", "Bearer " + token);
            setFirstAgreement(true);
        }
    }

    public void setRefreshToken(String token) {
        if (TextUtils.isEmpty(token)) {
            MMKVHelper.getInstance().saveJson("refresh_token", "");
        } else {
            MMKVHelper.getInstance().saveJson("refresh_token", token);
        }
    }

    public String getRefreshToken() {
        // The cast assumes the key was last written by setRefreshToken as a String.
        return (String) MMKVHelper.getInstance().getJson("refresh_token");
    }

    //有token即视为已登录
    public boolean getLoginStatus() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        return (String) MMKVHelper.getInstance().getJson("token");
    }

    public void setUserId(String userId) {
        MMKVHelper.getInstance().saveJson("userId", userId);
    }

    public String getUserId() {
        return (String) MMKVHelper.getInstance().getJson("userId");
    }

    //以"lat,lon"的形式保存
    public void setLBS(String lat, String lon) {
        // No validation is done: setLBS("30.5", "114.3") stores "30.5,114.3", and getLBS returns
        // that single joined string, not the two parts.
        MMKVHelper.getInstance().saveJson("user_choose_lbs", lat + "," + lon);
    }

    public String getOrganId() {
        return (String) MMKVHelper.getInstance().getJson("user_organ_id");
    }

    public void setOrganId(String organId) {
        MMKVHelper.getInstance().saveJson("user_organ_id", organId);
    }

    public String getLBS() {
        return (String) MMKVHelper.getInstance().getJson("user_choose_lbs");
    }

    public void setProjectId(String project) {
        MMKVHelper.getInstance().saveJson("user_project_id", project);
    }


    public String getProjectId() {
        return (String) MMKVHelper.getInstance().getJson("user_project_id");
    }

    public void setXZQH(String xzqh) {
        MMKVHelper.getInstance().saveJson("user_choose_xzqh", xzqh);
    }


    /**
     * 清除登录信息并重启应用
     */
    public void logout() {
        // The loginStatus flag is separate from getLoginStatus, which only looks at the token, so
        // both are reset here.
        setLoginFlag(false);
        this.setToken(null);
        this.setUserId(null);
        this.setUserInfo(null);
        this.setRefreshToken(null);
        // Relaunch runs last so every key above is reset before the app restarts.
        AppUtils.relaunchApp();
    }


    public String getXZQH() {
        return (String) MMKVHelper.getInstance().getJson("user_choose_xzqh");
    }


    public void setUserInfo(UserInfo userInfo) {
        MMKVHelper.getInstance().saveJson("user", userInfo);
    }

    public UserInfo getUserInfo() {
        // Unlike the other getters, this passes UserInfo.class to getJson instead of casting the
        // result.
        return MMKVHelper.getInstance().getJson("user", UserInfo.class);
    }


    public void setLoginFlag(boolean loginFlag) {
        MMKVHelper.getInstance().saveJson("loginStatus", loginFlag);
    }

    public boolean getLoginFlag() {
        // The key is read twice. A missing key yields false, and a stored value is cast to
        // boolean, so it must have been written by setLoginFlag.
        if (MMKVHelper.getInstance().getJson("loginStatus") != null) {
            return (boolean) MMKVHelper.getInstance().getJson("loginStatus");
        } else {
            return false;
        }
    }


    public void setAccount(String account) {
        MMKVHelper.getInstance().saveJson("username", account);
    }

    public String getAccount() {
        return (String) MMKVHelper.getInstance().getJson("username");
    }

    public void setCheckStatus(boolean checkStatus) {
        MMKVHelper.getInstance().saveJson("status", checkStatus);
    }

    public boolean getCheckStatus() {
        // Same pattern as getLoginFlag: this returns false until setCheckStatus has been called.
        if (MMKVHelper.getInstance().getJson("status") != null) {
            return (boolean) MMKVHelper.getInstance().getJson("status");
        } else {
            return false;
        }
    }

    public boolean getFirstPrivacy() {
        if (MMKVHelper.getInstance().getJson("first_privacy") != null) {
            return (boolean) MMKVHelper.getInstance().getJson("first_privacy");
        } else {
            return false;
        }
    }

    public void setFirstPrivacy(boolean firstPrivacy) {
        MMKVHelper.getInstance().saveJson("first_privacy", firstPrivacy);
    }

    public boolean getFirstAgreement() {
        if (MMKVHelper.getInstance().getJson("first_agreement") != null) {
            return (boolean) MMKVHelper.getInstance().getJson("first_agreement");
        } else {
            return false;
        }
    }

    public void setFirstAgreement(boolean firstAgreement) {
        MMKVHelper.getInstance().saveJson("first_agreement", firstAgreement);

    }

    public void setLocalAccount(String account) {
        // setLocalAccount and getLocalAccount share this key string, so changing it in one breaks
        // the other.
        MMKVHelper.getInstance().saveJson("login_accout", account);
    }

    //未保存时返回字符串"null"
    public String getLocalAccount() {
        if (MMKVHelper.getInstance().getJson("login_accout") != null) {
            return (String) MMKVHelper.getInstance().getJson("login_accout");
        } else {
            return "null";
        }
    }

    public void setFirstLogin(boolean firstLogin) {
        MMKVHelper.getInstance().saveJson("first", firstLogin);
    }

    public boolean getFirstLogin() {
        // This returns false both when the flag was never set and after setFirstLogin(false), so
        // those two cases can't be told apart.
        if (MMKVHelper.getInstance().getJson("first") != null) {
            return (boolean) MMKVHelper.getInstance().getJson("first");
        } else {
            return false;
        }
    }


    /**
     * Class-holder idiom: the instance is created when getInstance first touches this class.
     */
    private static class holder {
        private static final UserManager instance = new UserManager();
    }
}
