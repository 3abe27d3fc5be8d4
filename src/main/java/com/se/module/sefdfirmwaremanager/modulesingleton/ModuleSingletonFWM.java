/*
 * Holds the firmware manager's process-wide state. It downloads the firmware release list, fetches
 * the release note and matrix of each supported system's target version, and offers a settings
 * entry that opens the firmware screen. Fetching is an asynchronous chain: getFirmwaresDatas
 * stores the list and calls getAllTargetVersionMatrixInfo, which calls getReleaseNote, which calls
 * getMatrix, which calls getReleaseNote again, so control returns to getAllTargetVersionMatrixInfo
 * for the next system. When no target note is left unrequested, the callback runs from
 * getFirmwaresDatas. Results live in the shared firmwareGlobalModel, while target versions and
 * file CRCs go to FWMPreferences. onCreateApp must run before any fetch, because it creates the
 * preferences that the success handlers write to.
 */
package com.se.module.sefdfirmwaremanager.modulesingleton;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.se.module.seesetuptoolkit.modulesingleton.ModuleInterface;
import com.se.module.seesetuptoolkit.modulesingleton.ModuleItemModel;
import com.se.module.seesetuptoolkit.modulesingleton.ModuleRooted;
import com.se.module.seesetuptoolkit.modulesingleton.SettingItemModel;
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster;
import com.se.module.seesetuptoolkit.offer.BaseOffer;
import com.se.module.sefdfirmwaremanager.FWMPreferences;
import com.se.module.sefdfirmwaremanager.FirmwareEnv;
import com.se.module.sefdfirmwaremanager.FirmwareManagerAPI;
import com.se.module.sefdfirmwaremanager.IBaseHttpCallback;
import com.se.module.sefdfirmwaremanager.Offer.Offer;
import com.se.module.sefdfirmwaremanager.R;
import com.se.module.sefdfirmwaremanager.RetrofitBaseAPI;
import com.se.module.sefdfirmwaremanager.RetrofitFirmwareManagerAPI;
import com.se.module.sefdfirmwaremanager.activity.FirmwareManagerActivity;
import com.se.module.sefdfirmwaremanager.callback.OnGetFirmwaresDataCallback;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareFile;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareGlobalModel;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareReleaseNote;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareSystem;
import com.se.module.sefdfirmwaremanager.firmwareModel.Matrix;
import com.se.module.sefdfirmwaremanager.http.impl.retrofit.core.ServiceGenerator;
import com.se.module.sefdfirmwaremanager.utils.FirmwareManagerUtils;
import com.se.module.sefdfirmwaremanager.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ModuleSingletonFWM implements ModuleInterface, ModuleRooted {

    private static final String TAG = "ModuleSingletonFWM";
    /**
     * Created lazily by getInstance; every caller shares this one object and its model.
     */
    public static ModuleSingletonFWM instance = null;
    /**
     * Used both as the id of the settings item built in getSettingsItems and as the id matched in
     * onModuleItemClick, so the two must stay equal.
     */
    public static final String ID_CLICK_ON_MODULE = "Here_we_are";

    /**
     * Evaluated when the class loads, so the master singleton must already hold an application
     * context by then; getExternalFilesDir can return null, which isInsideAssetDirectory treats as
     * "not inside".
     */
    private static File assetDirectory = ModuleSingletonMaster.getInstance().getApplicationContext().getExternalFilesDir(null);

    private FirmwareManagerAPI firmwareManagerAPI;
    /**
     * Filled in place by setFirmwareGlobalModel; its requestGetSuccess is null before a fetch,
     * true after success and false after an error.
     */
    private FirmwareGlobalModel firmwareGlobalModel = new FirmwareGlobalModel();
    private FWMPreferences fwmPreferences;

    /**
     * Set once by onRootedPhone and never cleared, after which the settings entry is empty and
     * clicks are ignored.
     */
    private boolean isPhoneRooted = false;

    public static File getAssetDirectory() {
        return assetDirectory;
    }

    /**
     * Guards file deletion so that only paths under the asset directory can be removed.
     */
    private static boolean isInsideAssetDirectory(File file) {
        if (assetDirectory == null) {
            return false;
        }
        try {
            // Canonical paths resolve ".." segments and symbolic links, so a path that only looks
            // like it is under the base cannot pass.
            String base = assetDirectory.getCanonicalPath();
            // The trailing separator stops sibling folders from matching: with base "/ext/files",
            // the path "/ext/files2/a.bin" fails, while "/ext/files/fw/a.bin" passes.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return file.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as outside, so nothing is
            // deleted.
            return false;
        }
    }

    /**
     * Maps the master's base country to this module's Offer.Country.
     */
    public static Offer.Country getCurrentCountry() {
        return Offer.Country.fromBaseCountry(ModuleSingletonMaster.getInstance().getCountry());
    }

    public static ModuleSingletonFWM getInstance() {
        if (instance == null) {
            instance = new ModuleSingletonFWM();
        }
        return instance;
    }

    /**
     * Each call handles at most one system: the first one whose target release note has not been
     * requested yet. The fetch chain calls back in here until every target note is marked true or
     * false, and only then does it reach getFirmwaresDatas. A system whose target version is
     * missing from its history is skipped. An empty systems list goes straight
     * to getFirmwaresDatas.
     */
    private void getAllTargetVersionMatrixInfo(FirmwareGlobalModel fmwFirmwaresList, OnGetFirmwaresDataCallback onGetFirmwaresDataCallback) {
        // Stays true only if the loop finds no target note that still needs a request; otherwise
        // the HTTP chain takes over and calls back in here later.
        boolean AllTargetVersionMatrixAlreadyinRAM = true;

        for (FirmwareSystem fs : fmwFirmwaresList.getSystems()) {
            if (!fs.getVersionsHistory().contains(fs.getTargetVersion())) {
                // Target version does not exist in versions history
                continue;
            }
            FirmwareReleaseNote frn = fs.getReleaseNoteHistory().get(fs.getTargetVersion());
            // A stored note whose flag is true or false has already been tried, whether it
            // succeeded or failed, so it is not requested again.
            if ((frn == null || frn.requestGetSuccess == null)) {
                getReleaseNote(fs, fs.getTargetVersion(),onGetFirmwaresDataCallback);
                AllTargetVersionMatrixAlreadyinRAM = false;
                // Only one request is started per call, so the fetches for the different systems
                // run one after another, never in parallel.
                break;
            }

        }

        if (AllTargetVersionMatrixAlreadyinRAM) {
            getFirmwaresDatas(onGetFirmwaresDataCallback);
        }

    }

    @Override
    public List<BaseOffer.BaseCountry> getCountryList() {
        List<BaseOffer.BaseCountry> countryList = new ArrayList<>();
        // Only countries with at least one associated config are listed.
        for (Offer.Country c: Offer.Country.values()) {
            if (!c.getAssociatedConfigs().isEmpty()) {
                countryList.add(c.getBaseCountry());
            }
        }
        return countryList;
    }

    public FirmwareGlobalModel getFirmwareGlobalModel() {
        return firmwareGlobalModel;
    }

    public FirmwareManagerAPI getFirmwareManagerAPI() {
        // Created on first use; getFirmwaresDatas assigns the result to the field, and
        // getReleaseNote and getMatrix rely on that assignment.
        if (firmwareManagerAPI == null) {
            firmwareManagerAPI = new FirmwareManagerAPI(
                    ServiceGenerator.createService(RetrofitFirmwareManagerAPI.class),
                    ServiceGenerator.createService(RetrofitBaseAPI.class));
        }
        return firmwareManagerAPI;
    }

    public void getFirmwaresDatas(OnGetFirmwaresDataCallback onGetFirmwaresDataCallback) {
        firmwareManagerAPI = getFirmwareManagerAPI();
        // A null flag means the list has never been fetched, or a retry was asked for; a true or
        // false flag means the fetch is settled, so the callback runs at once.
        if (firmwareGlobalModel == null || firmwareGlobalModel.requestGetSuccess == null) {

            firmwareManagerAPI.getReleasesList(new IBaseHttpCallback<FirmwareGlobalModel>() {
                @Override
                public void onHttpSuccess(FirmwareGlobalModel fmwFirmwaresList) {
                    /* Reverse order of system versions_history */
                    for (FirmwareSystem fs : fmwFirmwaresList.getSystems()) {
                        // The reversal changes the list inside the response in place, before the
                        // model is stored, so every later reader sees the reversed order.
                        Collections.reverse(fs.getVersionsHistory());
                    }

                    List<String> systemsTyepSupported = Stream.of(FirmwareManagerUtils.SystemType.values())
                            .map(FirmwareManagerUtils.SystemType::getSystemType).collect(Collectors.toList());
                    // Systems whose type is not a SystemType value are removed before their target
                    // versions are saved, so preferences only ever hold supported types.
                    fmwFirmwaresList.getSystems().removeIf(e -> !systemsTyepSupported.contains(e.getSystemType()));

                    /* Save target version in preferences */
                    for (FirmwareSystem fs : fmwFirmwaresList.getSystems()) {
                        fwmPreferences.setFwTargetVersion(fs.getSystemType(), fs.getTargetVersion());
                    }

                    // Setting this flag before the chain starts means the final getFirmwaresDatas
                    // call reached from getAllTargetVersionMatrixInfo goes straight to the
                    // callback instead of fetching again.
                    fmwFirmwaresList.requestGetSuccess = true;
                    setFirmwareGlobalModel(fmwFirmwaresList);
                    getAllTargetVersionMatrixInfo(fmwFirmwaresList, onGetFirmwaresDataCallback);
                }

                @Override
                public void onHttpError(int errorCode, String errorMessage, String path) {
                    // Marking the model as failed makes the call below take the else branch, so
                    // the callback still runs once with whatever the model holds, and no retry
                    // loop starts.
                    firmwareGlobalModel.requestGetSuccess = false;
                    getFirmwaresDatas(onGetFirmwaresDataCallback);
                }
            });
        } else if (onGetFirmwaresDataCallback != null) {
            onGetFirmwaresDataCallback.execute();
        }
    }

    /**
     * Reads the CRC that getMatrix stored, keyed by system type, release version and the last path
     * segment of the file name.
     */
    public Integer getFwFileCrc(String systemName, String version, String filename) {
        return fwmPreferences.getFwFileCrc(systemName, version, filename);
    }

    public void getMatrix(FirmwareReleaseNote firmwareReleaseNote, String targetVersion, OnGetFirmwaresDataCallback onGetFirmwaresDataCallback) {

        // A non-null achieveGet means the matrix was already tried, whether it succeeded or
        // failed, so no request is made and the chain moves on.
        if (firmwareReleaseNote.getMatrix() != null
                && firmwareReleaseNote.getMatrix().achieveGet != null) {

            for (FirmwareSystem fs : firmwareGlobalModel.getSystems()) {
                if (fs.getSystemType().equals(firmwareReleaseNote.getSystemType())) {
                    // The matching system's note is now flagged, so getReleaseNote takes its else
                    // branch and returns control to getAllTargetVersionMatrixInfo.
                    getReleaseNote(fs, targetVersion, onGetFirmwaresDataCallback);
                    break;
                }
            }
        } else {

            firmwareManagerAPI.getMatrix(
                    firmwareReleaseNote.getMatrixLink(),
                    new IBaseHttpCallback<Matrix>() {
                        @Override
                        public void onHttpSuccess(Matrix matrix) {
                            matrix.achieveGet = true;
                            firmwareReleaseNote.setMatrix(matrix);

                            /* Save FW File CRC in Preferences for later use */
                            for (FirmwareFile firmwareFile : matrix.getSystemRelease().getFiles()) {
                                // Only the file name after the last "/" is used as the key:
                                // "bin/fw_a.bin" gives "fw_a.bin", the same form getFwFileCrc
                                // expects.
                                String[] parts = firmwareFile.getSwName().split("/");
                                fwmPreferences.setFwFileCrc(firmwareReleaseNote.getSystemType(), firmwareReleaseNote.getVersion(), parts[parts.length - 1], firmwareFile.getSwFileIntegrity());
                            }

                            for (FirmwareSystem fs : firmwareGlobalModel.getSystems()) {
                                if (fs.getSystemType().equals(firmwareReleaseNote.getSystemType())) {
                                    getReleaseNote(fs, targetVersion, onGetFirmwaresDataCallback);
                                    break;
                                }
                            }
                        }

                        @Override
                        public void onHttpError(int errorCode, String errorMessage, String path) {
                            // A placeholder matrix with achieveGet false records the failure, so
                            // the matrix is not requested again, and its system release stays
                            // unset for readers such as onCreateApp.
                            Matrix matrix = new Matrix();
                            matrix.setSystemType(firmwareReleaseNote.getSystemType());
                            matrix.achieveGet = false;
                            firmwareReleaseNote.setMatrix(matrix);
                            for (FirmwareSystem fs : firmwareGlobalModel.getSystems()) {
                                if (fs.getSystemType().equals(firmwareReleaseNote.getSystemType())) {
                                    getReleaseNote(fs, targetVersion, onGetFirmwaresDataCallback);
                                    break;
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public List<ModuleItemModel> getModuleItems(List<BaseOffer.BaseCountry> userCountries) {
        return null;
    }

    @Override
    public String getModuleVersionsText() {
        return null;
    }

    /**
     * Fetches one system's release note for a version. If that note is already flagged, it skips
     * the request and goes back to getAllTargetVersionMatrixInfo.
     */
    private void getReleaseNote(final FirmwareSystem firmwareSystem, String targetVersion, final OnGetFirmwaresDataCallback onGetFirmwaresDataCallback) {
        FirmwareReleaseNote frn = firmwareSystem.getReleaseNoteHistory().get(targetVersion);
        if (frn == null || frn.requestGetSuccess == null) {
            // The path repeats the system type: for type "abc" and version "2.0.1" it is
            // "/release_notes/abc/abc_2.0.1.json".
            firmwareManagerAPI.getReleaseNote(
                    String.format("/release_notes/%s/%s_%s.json", firmwareSystem.getSystemType(), firmwareSystem.getSystemType(), targetVersion),
                    new IBaseHttpCallback<FirmwareReleaseNote>() {
                        @Override
                        public void onHttpSuccess(FirmwareReleaseNote releaseNote) {
                            releaseNote.requestGetSuccess = true;

                            firmwareSystem.getReleaseNoteHistory().put(targetVersion, releaseNote);
                            // The matrix fetch continues the chain; getMatrix ends by calling back
                            // into this method for the same version.
                            getMatrix(releaseNote, targetVersion, onGetFirmwaresDataCallback);
                        }

                        @Override
                        public void onHttpError(int errorCode, String errorMessage, String path) {
                            // A placeholder note flagged false is stored, so
                            // getAllTargetVersionMatrixInfo sees it as handled and does not
                            // request it again.
                            FirmwareReleaseNote releaseNote = new FirmwareReleaseNote();
                            releaseNote.setSystemType(firmwareSystem.getSystemType());
                            releaseNote.setVersion(targetVersion);
                            releaseNote.requestGetSuccess = false;
                            firmwareSystem.getReleaseNoteHistory().put(targetVersion, releaseNote);
                            // Continue with the next missing release note.
                            getAllTargetVersionMatrixInfo(firmwareGlobalModel, onGetFirmwaresDataCallback);
                        }
                    });
        } else {
            getAllTargetVersionMatrixInfo(firmwareGlobalModel, onGetFirmwaresDataCallback);
        }
    }
    
    /**
     * Copies the fields into the existing model instead of replacing the reference, so anyone
     * already holding getFirmwareGlobalModel's result sees the new data.
     */
    private void setFirmwareGlobalModel(FirmwareGlobalModel fmwFirmwaresList) {
        firmwareGlobalModel.requestGetSuccess = fmwFirmwaresList.requestGetSuccess;
        firmwareGlobalModel.setTimestamp(fmwFirmwaresList.getTimestamp());
        firmwareGlobalModel.setSystems(fmwFirmwaresList.getSystems());
    }

    @Override
    public List<SettingItemModel> getSettingsItems(List<BaseOffer.BaseCountry> userCountries) {

        List<SettingItemModel> list = new ArrayList<>();

        // A rooted phone gets an empty list, not null.
        if (isPhoneRooted) {
            return list;
        }

        // Returns null when the master has a specific country that this module maps to DEFAULT and
        // the user has that country.
        if (ModuleSingletonMaster.getInstance().getCountry() != BaseOffer.BaseCountry.DEFAULT &&
                getCurrentCountry() == Offer.Country.DEFAULT &&
                userCountries.contains(ModuleSingletonMaster.getInstance().getCountry())) {
            return null;
        }

        if (getCurrentCountry().getAssociatedConfigs().isEmpty()) {
            return null;
        }

        FirmwareGlobalModel firmwareGlobalModel = ModuleSingletonFWM.getInstance().getFirmwareGlobalModel();
        // Marks which listed files are already on disk; the count of missing files is read right
        // after this call.
        FirmwareManagerUtils.setFirmwareGlobalModelFilesAlreadyOnDisk(firmwareGlobalModel);

        // A count of zero gives a null badge, so no number is shown; a count of 3 shows 3.
        Integer sizeBadge = FirmwareManagerUtils.firmwareNotOnDiskCount != 0 ? FirmwareManagerUtils.firmwareNotOnDiskCount : null;

        list.add(new SettingItemModel(ID_CLICK_ON_MODULE, R.string.settings_firmware_manager,
                R.drawable.seesetuptoolkit_e74c, sizeBadge, this));
        return list;
    }

    /**
     * Returns the target version that getFirmwaresDatas saved for this system type.
     */
    public String getSystemTypeTargetFirmware(String systemType) {
        return fwmPreferences.getFwTargetVersion(systemType);
    }

    @Override
    public void onCreateApp(Application applicationContext) {
        Context appContext = ModuleSingletonMaster.getInstance().getApplicationContext();
        // Production builds always use PROD; other builds use the stored environment, falling back
        // to TEST.
        FirmwareEnv.setCurrentEnv(ModuleSingletonMaster.getInstance().isProd() ?
                FirmwareEnv.PROD :
                new FWMPreferences(appContext).getFwManEnv(FirmwareEnv.TEST));

        // Must be created before getFirmwaresDatas, since its success handler saves target
        // versions through it.
        fwmPreferences = new FWMPreferences(appContext);
        // A cancel of the automatic upgrade holds for one run of the app.
        fwmPreferences.setAutoUpgradeCanceledForSession(false);

        getFirmwaresDatas(new OnGetFirmwaresDataCallback() {
            @Override
            public void execute() {
                boolean isFirmwareOnDisk = FirmwareManagerUtils.setFirmwareGlobalModelFilesAlreadyOnDisk(ModuleSingletonFWM.getInstance().getFirmwareGlobalModel());
                // Old files are cleaned up only when automatic upgrade is on, some firmware is on
                // disk, and Wi-Fi is connected.
                if (fwmPreferences.isAutoUpgradeFirmwareEnabled() && isFirmwareOnDisk && NetworkUtils.isWifiNetworkConnected(ModuleSingletonMaster.getInstance().getApplicationContext())) {
                    for (FirmwareSystem firmwareSystem : firmwareGlobalModel.getSystems()) {
                        for (Map.Entry<String, FirmwareReleaseNote> mapElement : firmwareSystem.getReleaseNoteHistory().entrySet()) {
                            // Only notes for the system's target version whose matrix has a system
                            // release are used, so failed placeholders are skipped.
                            if (mapElement.getValue() != null && mapElement.getValue().getMatrix() != null
                                    && mapElement.getValue().getMatrix().getSystemRelease() != null
                                    && mapElement.getValue().getVersion().equals(firmwareSystem.getTargetVersion())) {
                                for (FirmwareFile firmwareFile : mapElement.getValue().getMatrix().getSystemRelease().getFiles()) {
                                    // The path is the asset directory's string form followed by
                                    // the file's relative path and name, for example "/ext/files"
                                    // + "/fw/" + "a.bin".
                                    String path = ModuleSingletonFWM.getAssetDirectory() + firmwareFile.getSwPath() + firmwareFile.getSwName();
                                    File file = new File(path);
                                    // A file is deleted only if it exists, lies under the asset
                                    // directory, and its version string differs from the system's
                                    // target version.
                                    if (file.exists() && isInsideAssetDirectory(file) && firmwareFile.getSwVersion().compareTo(firmwareSystem.getTargetVersion()) != 0) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onModuleItemClick(String itemId, Context context) {
        if (isPhoneRooted) {
            return;
        }

        if (itemId.equals(ID_CLICK_ON_MODULE)) {
            Intent intent = new Intent(context, FirmwareManagerActivity.class);
            // Needed because the given context need not be an activity, and Android requires a new
            // task to start an activity from outside one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onRootedPhone() {
        isPhoneRooted = true;
    }

    /**
     * Replaces the reference, unlike setFirmwareGlobalModel, so callers that kept the old model
     * keep seeing the old data.
     */
    public void resetModel() {
        firmwareGlobalModel = new FirmwareGlobalModel();
    }

    public void retryFirmwaresDatas(OnGetFirmwaresDataCallback onGetFirmwaresDataCallback) {
        // Clearing the flag forces getFirmwaresDatas to request the release list again instead of
        // running the callback at once.
        firmwareGlobalModel.requestGetSuccess = null;
        getFirmwaresDatas(onGetFirmwaresDataCallback);
    }
}
