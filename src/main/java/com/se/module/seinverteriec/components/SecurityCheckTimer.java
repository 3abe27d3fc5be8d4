/*
 * Runs device-integrity checks for an Android app: root detection through RootBeer and build tags,
 * the USB-debugging and developer-options settings, and a comparison of the first signing
 * certificate with a fixed hex string. Every check reports a hit through the optional Callback
 * before any other action. A single instance comes from getInstance, which keeps the first Context
 * it receives. A CountDownTimer ticks every 10 seconds for up to 10 hours and calls
 * killApplication when it finishes. restartTimer cancels and restarts it, so the deadline counts
 * from the most recent restart.
 */
package com.se.module.seinverteriec.components;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;


import java.util.ArrayList;
import java.util.Arrays;

import com.scottyab.rootbeer.RootBeer;

public final class SecurityCheckTimer {
    private Context context;
    /**
     * 36,000,000 ms is 10 hours, the time before onFinish fires if the timer is never restarted.
     */
    private final long TOTAL_RUN_TIME = 36_000_000L;
    /**
     * 10,000 ms, so onTick runs every 10 seconds while the countdown is active.
     */
    private final long REPEAT_TIME = 10_000;
    private static SecurityCheckTimer instance=null;
    /**
     * Public and possibly null; every check tests it before calling, so a missing callback only
     * suppresses the notification.
     */
    public Callback callback;
    public interface Callback{
        void onDeviceRooted();
        void onDeviceDebuggingEnabled();
        void onDeveloperOptionEnabled();
        void onAppReBundled();
    }
    /**
     * Created together with the singleton but not started here; it begins counting only when
     * restartTimer calls start.
     */
    public final CountDownTimer counter = new CountDownTimer(TOTAL_RUN_TIME, REPEAT_TIME) {

        @Override
        public void onTick(long millisUntilFinished) {
            new Thread(() -> {
            }).start();
        }
        @Override
        public void onFinish() {
            // Reached only after a full 10 hours without a call to restartTimer.
            killApplication();
        }
    };
    /**
     * The context is stored only when the instance is first created; contexts passed on later
     * calls are ignored, and the first one is reused.
     */
    public static SecurityCheckTimer getInstance(Context context){
        if(instance==null){
            instance = new SecurityCheckTimer();
            instance.context = context;
        }
        return instance;
    }

    private void killApplication(){
    }

    private void checkForRooting(Context ctx) {
        boolean result = false;
        RootBeer rootBeer = new RootBeer(ctx);
        rootBeer.setLogging(false);
        // A single positive probe is enough, and because || short-circuits, the probes after the
        // first hit are not run. Build.TAGS is null-checked before contains is called on it.
        if (rootBeer.detectRootManagementApps()
                || (rootBeer.detectPotentiallyDangerousApps() ||
                rootBeer.checkForBinary("su") ||
                rootBeer.checkForBinary("busybox") ||
                rootBeer.checkForDangerousProps() ||
                rootBeer.checkForRWPaths() ||
                (Build.TAGS != null && Build.TAGS.contains("test-keys")) ||
                rootBeer.checkSuExists() ||
                rootBeer.checkForRootNative() ||
                rootBeer.checkForBinary("magisk"))) {
            result = true;
        }
        if(result){
            if(callback!=null)
                callback.onDeviceRooted();
            // After the callback is notified, a rooted result always goes on to killApplication.
            killApplication();
        }
    }
    private void checkForUsbDebugging(Context context){
        try{
            // The ADB_ENABLED key is read through Settings.Secure.getInt with a default of 0, so
            // an absent setting counts as disabled and only the value 1 triggers the check.
            int developmentSettings = Settings.Secure.getInt(context.getContentResolver(),Settings.Global.ADB_ENABLED,0);
            if(developmentSettings==1){
                if(callback!=null)
                    callback.onDeviceDebuggingEnabled();
                killApplication();
            }
        }catch (Exception e){
            // A failed settings read is handled like a positive result but without the callback:
            // killApplication is called directly.
            killApplication();
        }
    }
    private void checkForDeveloperOptions(Context context){
        try{
            // When the app is debuggable the developer-options setting is never read. Neither branch calls
            // killApplication; only a failed read does.
            if (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))
            {
                if(callback!=null)
                    callback.onDeveloperOptionEnabled();
            }else{
                // Defaults to 0 when the setting is absent, so only an explicit 1 reports
                // developer options.
                int i = Settings.Secure.getInt(context.getContentResolver(),Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,0);
                if(i==1){
                    if(callback!=null)
                        callback.onDeveloperOptionEnabled();
                }
            }
        }catch (Exception e){
            killApplication();
        }
    }

    public void restartTimer(){
        // Cancelling before starting makes the countdown begin again from the full 10 hours, which
        // pushes back onFinish.
        counter.cancel();
        counter.start();
    }
    // Compares the first signing certificate with the expected release certificate.
    private void checkForAppReBundled(){
        PackageInfo info;
        PackageManager manager = context.getPackageManager();
        try {
            // API 33 and later use the PackageInfoFlags overload; earlier versions pass
            // GET_SIGNING_CERTIFICATES as a plain int flag.
            if (Build.VERSION.SDK_INT >= 33) {
                info = manager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES));
            }else{
                info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            }
            // Only the first signer is compared, as the hex text that Signature.toCharsString
            // produces.
            String str = info.signingInfo.getApkContentsSigners()[0].toCharsString();
            String org = "3082038130820269a00302010202046455f81b300d06092a864886f70d01010b05003070310b3009060355040613024652310b30090603550408130252413111300f060355040713084772656e6f626c65310b3009060355040a13024954311b3019060355040b13125363686e65696465722d456c656374726963311730150603550403130e4c6165746974696120566964616c3020170d3136303232363132353134355a180f32303636303231333132353134355a3070310b3009060355040613024652310b30090603550408130252413111300f060355040713084772656e6f626c65310b3009060355040a13024954311b3019060355040b13125363686e65696465722d456c656374726963311730150603550403130e4c6165746974696120566964616c30820122300d06092a864886f70d01010105000382010f003082010a02820101009e498f0ca7138a2cec5cea3b8bd6b8da87875a973452dc4b8397697da60d838123fdaa7b9526712b58418fcd8fbb1a0b1ef5e40e2670df4a85283c5c49632e7bbe6041cc18d624e0dc855ecc947f1d6171b19a1fd88c4565ea08a51dbba9e4c0e1dd20de2731adf9e0a89ed59aaf65f4a158e66771dd130a48e2bec1cb1c4409608b3c546a5c56dead330eb1d0005e503b6a31f100726d64de185ff4f1486895106bd25f73a3b8c40526ab0ce895e97fd0a3fa4ae4b92a7113787b57590e0cca512cdf6b03c20c04444035f12e4f7351f9b855b840855cc7781392d693892c2b6b97d76373e1f32a9c8a3e0b7d063eeb87366166ebf89d5b8fd83418afeff3f90203010001a321301f301d0603551d0e04160414cc41c3d4492a753eaf5b78a8b94032bbc63b8c45300d06092a864886f70d01010b0500038201010052c4e30af39de3679dad6991e21f1bc78f419ba4ab4b7e2ed6e50daf6b1347b791110ff2ee8976c8cdb93c4a736fd009feb434f8d69912a8da3a428f852eec8884c00bf34f2894dafb6b1f6fbe61e43700d92af33acb80e8dd771c6e2a6206b8bfa6b203e56da4a947a7ec6af0169e8f1d7b50c296b183619dc74ae866236054219ecc38dcbea687a8e749cae0a02bed12a251524649116c31194634875d0b9a6176ff59e684ef0dc51f05067496e3daa5b85b2e2975989718d8752ea333e4ecf57bf7f098d773d5b45e8add5018d15630a09b30281c0a7e3cd209e07f6f752ee3cbd2804e5c1de8d85ec1a63763eb3eb479f302063961368a246ad149643aa9";

            // A mismatch only notifies the callback; unlike the other checks, this one never calls
            // killApplication.
            if (!str.equals(org)){
                if(callback!=null)
                    callback.onAppReBundled();
            }

        } catch (Exception ignored) {
        }
    }
}
