/*
 * Static helpers for the firmware manager that turn Unix seconds and byte counts into display
 * text, pick a localized release note, and check whether each system's target release files exist
 * under the asset directory of ModuleSingletonFWM. The disk checks follow FirmwareSystem to its
 * release-note history, then to the Matrix and FirmwareSystemRelease whose version equals the
 * system's target version, and build each path as asset directory plus swPath plus swName.
 * setFirmwareGlobalModelFilesAlreadyOnDisk keeps its last count in the static
 * firmwareNotOnDiskCount, so its result depends on the previous call.
 */
package com.se.module.sefdfirmwaremanager.utils;

import android.content.Context;
import android.icu.text.NumberFormat;
import android.text.format.DateFormat;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.se.module.sefdfirmwaremanager.R;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareFile;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareGlobalModel;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareReleaseNote;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareSystem;
import com.se.module.sefdfirmwaremanager.firmwareModel.FirmwareSystemRelease;
import com.se.module.sefdfirmwaremanager.firmwareModel.Matrix;
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FirmwareManagerUtils {
    public static final String TAG = FirmwareManagerUtils.class.getName();

    /**
     * Keys used by getTargetReleaseNote; the second is the alternate Hebrew key, tried only after
     * an exact he lookup fails.
     */
    public static final String HEBREW = "he";
    public static final String HEBREW_BIS = "iw";

    public static final long UNIT_SIZE_KB = 1024;
    public static final long UNIT_SIZE_MB = UNIT_SIZE_KB * 1024;
    public static final long UNIT_SIZE_GB = UNIT_SIZE_MB * 1024;

    /**
     * Date expects milliseconds, so the seconds are scaled by 1000, and the result uses the short
     * date format Android derives from the context; any exception returns the fixed placeholder
     * instead.
     */
    @NonNull
    public static String getDate(Context context, long unixSeconds) {
        try {
            java.text.DateFormat dateFormatter = DateFormat.getDateFormat(context);
            return dateFormatter.format(new Date(unixSeconds * 1000L));
        } catch (Exception exception) {
            return "xx/xx/xxxx";
        }
    }

    /**
     * To get the size of all the system firmware
     */
    public static void getReleaseTotalFilesSize(Matrix matrix, String[] totalFilesSize, String[] totalFilesSizeUnit, Context context) {
        // Results go out through index 0 of the two caller-supplied arrays, so each array needs at
        // least one slot.
        long sizeData = 0L;
        for (FirmwareFile file : matrix.getSystemRelease().getFiles()) {
            sizeData += file.getSwFileSize();
        }

        // A zero total, including an empty file list, returns early and leaves both arrays
        // untouched.
        if (sizeData == 0) {
            return;
        }

        // Integer division picks the unit and truncates: for 1,500,000 bytes, 1500000/1024 = 1464
        // and 1500000/1048576 = 1, so the result is 1 in the MB unit. A total of 1024 GB or more
        // matches no branch, so the unit slot keeps its prior content and the byte count is
        // written as is.
        if (sizeData / UNIT_SIZE_KB == 0) {
            totalFilesSizeUnit[0] = context.getString(R.string.file_size_unit_octet);
        } else if (sizeData / UNIT_SIZE_MB == 0) {
            sizeData = sizeData / UNIT_SIZE_KB;
            totalFilesSizeUnit[0] = context.getString(R.string.file_size_unit_ko);
        } else if (sizeData / UNIT_SIZE_GB == 0) {
            sizeData = sizeData / UNIT_SIZE_MB;
            totalFilesSizeUnit[0] = context.getString(R.string.file_size_unit_mo);
        } else if (sizeData / UNIT_SIZE_GB / UNIT_SIZE_KB == 0) {
            sizeData = sizeData / UNIT_SIZE_GB;
            totalFilesSizeUnit[0] = context.getString(R.string.file_size_unit_go);
        }

        totalFilesSize[0] = String.valueOf(sizeData);
    }

    /**
     * To get the size of the file
     */
    public static String getStringSizeLengthFile(Context context, long size) {
        // Unlike getReleaseTotalFilesSize, this divides in float and rounds, and its thresholds
        // are strict, so exactly 1024 bytes still shows in bytes.
        String result;

        float sizeUnitLength = size;
        float sizeUnitLength_Mo = UNIT_SIZE_MB;
        float sizeUnitLength_Ko = UNIT_SIZE_KB;
        float sizeUnitLength_Go = UNIT_SIZE_GB;
        int nameUnitLength = R.string.file_size_unit_octet;

        if (size > UNIT_SIZE_GB) {
            sizeUnitLength = (sizeUnitLength / sizeUnitLength_Go);
            nameUnitLength = R.string.file_size_unit_go;
        } else if (size > UNIT_SIZE_MB) {
            sizeUnitLength = (sizeUnitLength / sizeUnitLength_Mo);
            nameUnitLength = R.string.file_size_unit_mo;
        } else if (size > UNIT_SIZE_KB) {
            sizeUnitLength = (sizeUnitLength / sizeUnitLength_Ko);
            nameUnitLength = R.string.file_size_unit_ko;
        }

        // With no fraction digits and English grouping, 3,000,000 bytes (2.86 MB) prints as 3, and
        // 1,048,000 bytes (1023.4 KB) prints as 1,023.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        numberFormat.setMaximumFractionDigits(0);

        result = String.format("%s %s", numberFormat.format(sizeUnitLength), context.getString(nameUnitLength));

        return result;
    }

    /**
     * Returns the first system in the singleton's model whose type equals targetType, or null when
     * the model, its system list or a match is absent.
     */
    @Deprecated
    public static FirmwareSystem getTargetFirmwareSystem(String targetType) {
        final FirmwareGlobalModel firmwareGlobalModel = ModuleSingletonFWM.getInstance().getFirmwareGlobalModel();

        if ((firmwareGlobalModel != null) && (firmwareGlobalModel.getSystems() != null)) {
            for (FirmwareSystem system : firmwareGlobalModel.getSystems()) {
                if (system.getSystemType().equals(targetType)) {
                    return system;
                }
            }
        }

        return null;
    }

    /**
     * To get the release note for the current language, falling back to English
     */
    public static String getTargetReleaseNote(HashMap<String, String> releaseNotes, String currentLang) {
        // Keys are tried in this order: exact, then iw only when currentLang is exactly he, then
        // the part before the first hyphen, then en. The result is null if none of these keys is
        // present. For fr-GP the keys tried are fr-GP, fr and en. For he-IL the key he is tried,
        // and iw is never tried. currentLang must not be null.
        String targetReleaseNote = releaseNotes.get(currentLang);

        if ((targetReleaseNote == null) && (currentLang.equals(HEBREW))) {
            // Hebrew released in he versus iw
            targetReleaseNote = releaseNotes.get(HEBREW_BIS);
        }

        if ((targetReleaseNote == null) && (currentLang.contains("-"))) {
            // Check first part of the key may (fr-FR, fr-GP...)
            targetReleaseNote = releaseNotes.get(currentLang.split("-")[0]);
        }

        if (targetReleaseNote == null) {
            targetReleaseNote = releaseNotes.get("en");
        }

        return targetReleaseNote;
    }

    /**
     * Only the first matching system and its first history entry with a matrix and the target
     * version decide the result. A null system release gives false, an empty file list gives true,
     * and no match gives false.
     */
    @Deprecated
    public static boolean isTargetFirmwareAlreadyOnDisk(String targetType) {
        final FirmwareGlobalModel firmwareGlobalModel = ModuleSingletonFWM.getInstance().getFirmwareGlobalModel();

        if ((firmwareGlobalModel != null) && (firmwareGlobalModel.getSystems() != null)) {
            for (FirmwareSystem system : firmwareGlobalModel.getSystems()) {
                if (system.getSystemType().equals(targetType)) {
                    Map<String, FirmwareReleaseNote> releaseNoteHistory = system.getReleaseNoteHistory();

                    for (Map.Entry<String, FirmwareReleaseNote> releaseNoteMap : releaseNoteHistory.entrySet()) {
                        if ((releaseNoteMap.getValue() != null) && (releaseNoteMap.getValue().getMatrix() != null) && (system.getTargetVersion().equals(releaseNoteMap.getValue().getVersion()))) {
                            if (releaseNoteMap.getValue().getMatrix().getSystemRelease() == null) {
                                return false;
                            }

                            for (FirmwareFile firmwareFile : releaseNoteMap.getValue().getMatrix().getSystemRelease().getFiles()) {
                                // Paths are joined by plain concatenation, so any separators must
                                // already be in the asset directory or swPath.
                                String pathFile = ModuleSingletonFWM.getAssetDirectory() + firmwareFile.getSwPath() + firmwareFile.getSwName();
                                // test all file exists on disk
                                if (!new File(pathFile).exists()) {
                                    return false;
                                }
                            }

                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * True only when SystemTypeHelperKt.checkFiles returns CheckResult.SUCCESS.
     */
    @Deprecated
    public static boolean isTargetFirmwareFolderOnDisk(SystemType type) {
        return SystemTypeHelperKt.checkFiles(type) == CheckResult.SUCCESS;
    }

    /**
     * str must contain a dot, or substring(-1) throws. For wiser-home-touch-1.2.3.bin the
     * extension is .bin, and subSequence(17, 22) drops the 17-character prefix and the extension
     * to give 1.2.3. No match returns null.
     */
    public static String regEx(String str) {
        final String extension = str.substring(str.lastIndexOf('.'));
        Pattern pattern = Pattern.compile("wiser-home-touch-(.*)" + extension);
        Matcher matcher = pattern.matcher(str);

        String version = null;
        if (matcher.find()) {
            version = matcher.group().subSequence(17, matcher.group().length() - extension.length()).toString();
        }

        return version;
    }

    /**
     * Count of incomplete target releases from the previous
     * setFirmwareGlobalModelFilesAlreadyOnDisk call; it starts at 0 and is shared by all callers.
     */
    public static int firmwareNotOnDiskCount = 0;

    /**
     * Sets each matching release's onDisk flag and returns true only when the count of incomplete
     * releases differs from the stored one, which is then replaced. With a stored 0, finding 2
     * returns true and stores 2, and an identical next call returns false. A null model or system
     * list returns false and keeps the stored count.
     */
    public static boolean setFirmwareGlobalModelFilesAlreadyOnDisk(FirmwareGlobalModel model) {
        if ((model != null) && (model.getSystems() != null)) {
            int countNotOnDisk = 0;

            for (FirmwareSystem system : model.getSystems()) {
                Map<String, FirmwareReleaseNote> releaseNoteHistory = system.getReleaseNoteHistory();

                for (Map.Entry<String, FirmwareReleaseNote> releaseNoteMap : releaseNoteHistory.entrySet()) {
                    // Every history entry that has a matrix and the target version is checked, not
                    // just the first; a null system release is skipped without being counted.
                    if ((releaseNoteMap.getValue() != null) && (releaseNoteMap.getValue().getMatrix() != null) && (releaseNoteMap.getValue().getVersion().equals(system.getTargetVersion()))) {
                        final FirmwareSystemRelease systemRelease = releaseNoteMap.getValue().getMatrix().getSystemRelease();

                        if (systemRelease == null) {
                            continue;
                        }

                        boolean systemReleaseOnDisk = true;

                        // Each release adds at most one to the count; an empty file list marks the
                        // release as on disk.
                        for (FirmwareFile firmwareFile : systemRelease.getFiles()) {
                            String pathFile = ModuleSingletonFWM.getAssetDirectory() + firmwareFile.getSwPath() + firmwareFile.getSwName();

                            // stop at the first file missing on disk
                            if (!new File(pathFile).exists()) {
                                countNotOnDisk++;
                                systemReleaseOnDisk = false;
                                break;
                            }
                        }

                        systemRelease.setOnDisk(systemReleaseOnDisk);
                    }
                }
            }

            if (countNotOnDisk != firmwareNotOnDiskCount) {
                firmwareNotOnDiskCount = countNotOnDisk;
                return true;
            }
        }

        return false;
    }

    public static final String DIRECTORY_FIRMWARES_SOLAR = "/fw-images/SOLAR/";
    public static final String DIRECTORY_FIRMWARES_AURORA = "/fw-images/AURORA/";
    public static final String DIRECTORY_FIRMWARES_SMARTCT = "/fw-images/SMARTCT/";
    public static final String DIRECTORY_FIRMWARES_ERESISTIBLE = "/fw-images/ERESISTIBLE/";
    public static final String DIRECTORY_FIRMWARES_CHARGEPRO = "/fw-images/CHARGEPRO/";
    public static final String DIRECTORY_FIRMWARES_PROSUMER_NAM = "/fw-images/PROSUMERNAM/";

    /**
     * Ties each raw system type string to a label resource, an icon drawable and a firmware
     * folder.
     */
    public enum SystemType {
        SOLAR("SOLAR", R.string.sefdfirmwaremanager_offer_solar, R.drawable.sefdfirmwaremanager_solar_icon, DIRECTORY_FIRMWARES_SOLAR),
        AURORA("AURORA", R.string.seevlinkhomesmart_offer_title, R.drawable.seevlinkhomesmart_product, DIRECTORY_FIRMWARES_AURORA),
        SMARTCT("SMARTCT", R.string.sefdfirmwaremanager_offer_smartct, R.drawable.sefdfirmwaremanager_smartct_icon, DIRECTORY_FIRMWARES_SMARTCT),
        ERESISTIBLE("ERESISTIBLE", R.string.sefdfirmwaremanager_offer_eresistible, R.drawable.sefdfirmwaremanager_eresistible_icon, DIRECTORY_FIRMWARES_ERESISTIBLE),
        CHARGEPRO("CHARGEPRO", R.string.sefdfirmwaremanager_offer_chargepro, R.drawable.sefdfirmwaremanager_chargepro_icon, DIRECTORY_FIRMWARES_CHARGEPRO),
        PROSUMER_NAM("PROSUMERNAM", R.string.sefdfirmwaremanager_offer_prosumer_nam, R.drawable.sefdfirmwaremanager_prosumer_icon, DIRECTORY_FIRMWARES_PROSUMER_NAM),
        UNKNOW("", R.string.unknown, R.drawable.seesetuptoolkit_e7bf, "TO DO");

        private final String systemType;
        private final int label;
        private final int icon;
        private final String firmwareDirectory;

        SystemType(final String systemType, final int label, final int icon, final String firmwareDirectory) {
            this.systemType = systemType;
            this.firmwareDirectory = firmwareDirectory;
            this.label = label;
            this.icon = icon;
        }

        /**
         * Matching is case-sensitive on the raw string, not the constant name: PROSUMERNAM gives
         * PROSUMER_NAM, while PROSUMER_NAM gives UNKNOW. Null or unmatched input also gives
         * UNKNOW, so the result is never null.
         */
        @NonNull
        public static SystemType fromString(final String systemType) {
            if (systemType == null) {
                return UNKNOW;
            }

            for (SystemType type : values()) {
                if (type.getSystemType().equals(systemType)) {
                    return type;
                }
            }

            return UNKNOW;
        }

        public String getFirmwareDirectory() {
            return firmwareDirectory;
        }

        @DrawableRes
        public int getIcon() {
            return icon;
        }

        @StringRes
        public int getLabel() {
            return label;
        }

        public String getSystemType() {
            return systemType;
        }
    }

    /**
     * setValues copies all three field references from another instance and does nothing for null.
     */
    public static class FileInfo {
        public String file_version;
        public String file_name;
        public String file_path;

        public void setValues(FileInfo data) {
            if (data == null) {
                return;
            }
            this.file_version = data.file_version;
            this.file_name = data.file_name;
            this.file_path = data.file_path;
        }
    }
}
