package io.wellazo.eam.common.context;

public class LoginContext {


    /**
     * One value a thread, so each request sees its own login id.
     */
    private static final ThreadLocal<String> loginId = new ThreadLocal<>();
    public static String getLoginId() {
        return loginId.get();
    }

    public static void setLoginId(String loginId) {
        LoginContext.loginId.set(loginId);
    }

}
