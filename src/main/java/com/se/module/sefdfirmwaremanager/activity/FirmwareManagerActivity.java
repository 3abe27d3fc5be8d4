/*
 * Hosts the firmware manager screen and lets callers bind it to the download service through
 * binDownloaderService. The connection object takes the service from its local binder, stores it
 * in downloadService and tracks the live link in bounded. mServiceBindRequested records that a
 * bind request was accepted, so onDestroy unbinds only in that case. When the activity is started
 * with the ACTION_GET_CONTENT action and the shared global model already has systems, onCreate
 * starts an update for the system named in the intent extra and goes straight to its release notes
 * page.
 */
package com.se.module.sefdfirmwaremanager.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import com.se.module.sefdfirmwaremanager.FirmwareUpdater;
import com.se.module.sefdfirmwaremanager.R;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareGlobalModel;
import com.se.module.sefdfirmwaremanager.fragment.FirmwareManagerFragmentDirections;
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM;
import com.se.module.sefdfirmwaremanager.service.DownloadService;
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils;

public class FirmwareManagerActivity extends AppCompatActivity
{
    // ----------------------------------------
    //region Global variables - public

    public static String KEY_TARGET_FIRMWARE_SYSTEM = "key_target_firmware_system";

    /**
     * True only between onServiceConnected and either a disconnect or onDestroy; check it before
     * using downloadService.
     */
    public boolean bounded = false;
    /**
     * Set from the binder on connection and not cleared on disconnect or unbind, so it can still
     * hold a service object while bounded is false.
     */
    public DownloadService downloadService;
    //endregion Global variables - public
    // ----------------------------------------


    // ----------------------------------------
    //region Callback functions - private
    private boolean mServiceBindRequested = false;

    /**
     * The same instance is passed to bindService and unbindService; unbinding only matches a
     * binding made with this exact object.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for the in-process binder that DownloadService returns; a binder
            // of any other type throws ClassCastException.
            DownloadService.LocalBinder mLocalBinder = (DownloadService.LocalBinder)service;
            downloadService = mLocalBinder.getService();
            bounded = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The binding itself stays registered after this call, so mServiceBindRequested stays
            // set and onDestroy still unbinds.
            bounded = false;
        }
    };
    //endregion Callback functions - private
    // ----------------------------------------


    // ----------------------------------------
    //region Getters / Setters - public
    public boolean binDownloaderService() {
        Intent mIntent = new Intent(this, DownloadService.class);
        // Bind to our download service
        boolean result = getApplicationContext().bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE);
        // The bind goes through the application context rather than the activity, so it is not
        // released with this activity and must be undone in onDestroy. Only an accepted request is
        // recorded, because unbinding a connection that was never bound throws
        // IllegalArgumentException.
        if (result) {
            mServiceBindRequested = true;
        }
        // True means the request was accepted, not that the service is ready; it becomes usable
        // only once onServiceConnected sets bounded.
        return result;
    }
    //endregion Getters / Setters - public
    // ----------------------------------------


    // ----------------------------------------
    //region Overrides
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout contains the navigation host that is looked up below, so it must be set
        // before navigating.
        setContentView(R.layout.sefdfirmwaremanager_activity_firmware_manager);
        //----- Firmware global model -----
        FirmwareGlobalModel firmwareGlobalModel = ModuleSingletonFWM.getInstance().getFirmwareGlobalModel();
		
		// Only a start with ACTION_GET_CONTENT skips the list; any other action, or no action,
		// keeps the default start destination.
		if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_GET_CONTENT)) {
			if (firmwareGlobalModel != null) {
				// If the global model or its systems are not loaded yet, the extra is ignored and
				// no update or navigation happens.
				if (firmwareGlobalModel.getSystems() != null) {
					// Go directly to the corresponding device and it's release notes
					
					String baseName = getIntent().getStringExtra(KEY_TARGET_FIRMWARE_SYSTEM);
					// Get enum
					FirmwareManagerUtils.SystemType systemType = FirmwareManagerUtils.SystemType.fromString(baseName);

					// Update the firmware of the target system
					FirmwareUpdater.INSTANCE.update(systemType);

					// Navigate to page
					FirmwareManagerFragmentDirections.ActionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment navAction = FirmwareManagerFragmentDirections.actionSefwmFirmwareManagerFragmentDestToReleaseNotesFragment(baseName);
					// Passes the raw extra string as the argument, not the enum derived from it.
					Navigation.findNavController(this, R.id.sema_graphset_navigation_component).navigate(navAction);
				}
			}
		}
    }

    @Override
    protected void onDestroy() {
        // Skips unbindService when this activity never bound or its bind was refused.
        if (mServiceBindRequested) {
            getApplicationContext().unbindService(mConnection);
            mServiceBindRequested = false;
            bounded = false;
        }
        super.onDestroy();
    }
    //endregion Overrides
    // ----------------------------------------
}
