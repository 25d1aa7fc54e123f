package io.wellazo.eam.common.context;

public class LoginContext {


    /**
     * Static field, so one value is shared by every caller; the last set wins.
     */
    private static String loginId;
    public static String getLoginId() {
        return loginId;
    }

    public static void setLoginId(String loginId) {
        LoginContext.loginId = loginId;
    }

}
