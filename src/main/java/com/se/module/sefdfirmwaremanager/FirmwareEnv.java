/*
 * Enumerates the firmware server environments, each with an address, a fixed login and a password
 * decrypted when the enum is initialized. A static currentEnv picks the active one: it becomes
 * PROD on first read, and can be set directly or stepped with cycleNextEnv. getAuthToken turns the
 * login and password into a Basic Authorization value that every FirmwareManagerAPI request sends.
 */
package com.se.module.sefdfirmwaremanager;

import androidx.annotation.NonNull;

import com.se.module.sefdfirmwaremanager.utils.ScotUtils;

import java.nio.charset.StandardCharsets;

import okhttp3.Credentials;

public enum FirmwareEnv {
    /**
     * The four decrypt calls run when the enum class is first initialized, so an exception in any
     * of them makes every use of FirmwareEnv fail.
     */
    TEST(
            "https://fdcs-test.vendor.example/ccc/rfw",
            "esetup",
            ScotUtils.decrypt("-1e397199fbb2bf71d6267975106e3b37a42e06462b5a76dd9f45a3400239cfba", Constants.KEY)),
    QUALIF(
            "https://fdcs-qa.vendor.example/ccc/rfw",
            "esetup",
            ScotUtils.decrypt("-11449088c777e28393c892c2f21f3bb950744f9dd357c4b7ffdea6ca9ac9f044", Constants.KEY)),
    PRE_PROD(
            "https://fdcs-pp.vendor.example/ccc/rfw",
            "esetup",
            ScotUtils.decrypt("-18bca9f45987a6c144ef02b380a16b82b78151884cc87951a87de3ff3e66404a", Constants.KEY)),
    PROD(
            "https://fdcs.vendor.example/ccc/rfw",
            "esetup",
            ScotUtils.decrypt("6b9ad39fd3cedb57c5a96358565c952f82c47fdad319bf7ef0332867774b0f91", Constants.KEY)),
    ;

    private static FirmwareEnv currentEnv = null;
    public static final String BASE_URL_SETTING = "sefdfirmwaremanager.url";
    private final String url;
    private final String login;
    private final String pwd;

    FirmwareEnv(String url, String login, String pwd) {
        this.url = url;
        this.login = login;
        this.pwd = pwd;
    }

    public static FirmwareEnv cycleNextEnv() {
        // Wraps around: PROD has ordinal 3 of 4, so (3 + 1) % 4 = 0 gives TEST. The result is also
        // stored as the current environment.
        return currentEnv = values()[(getCurrentEnv().ordinal() + 1) % values().length];
    }

    /**
     * Get current environment.
     *
     * @return non-null envirrnment
     */
    @NonNull
    public static FirmwareEnv getCurrentEnv() {
        // Because the default is applied lazily, passing null to setCurrentEnv falls back to PROD
        // at the next read.
        if (currentEnv == null) {
            currentEnv = PROD;
        }
        return currentEnv;
    }

    /**
     * Set current environment.
     *
     * @param currentEnv new env to be set
     */
    public static void setCurrentEnv(FirmwareEnv currentEnv) {
        FirmwareEnv.currentEnv = currentEnv;
    }

    public String getHostOverride() {
        return getUrl().replace("https://", "");
    }


    public String getLogin() {
        return login;
    }

    public String getPwd() {
        return pwd;
    }

    public String getAuthToken() {
        // Credentials.basic yields "Basic " followed by the Base64 form of login:password, encoded
        // as ISO-8859-1 bytes.
        return Credentials.basic(login, pwd, StandardCharsets.ISO_8859_1);
    }

    /**
     * The firmware server's base URL comes from the setting BASE_URL_SETTING (a system property of
     * the run), else DEFAULT_HOST; the environment's own address is not called.
     */
    public String getUrl() {
        return System.getProperty(BASE_URL_SETTING, Constants.DEFAULT_HOST);
    }

}
