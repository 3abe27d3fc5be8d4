/*
 * Defines the offer model: bit-flag constants, two shared config presets, device groups, countries
 * and config types. Each Country constant wraps a BaseOffer.BaseCountry and may carry a list of
 * ConfigType entries. Only SWEDEN carries any: a HOME_TOUCH config with flags 14 and the L1_BLE
 * preset. ConfigType pairs a DeviceGroup with an Integer flag value that can be changed after
 * creation. The current country comes from ModuleSingletonFWM, and a BaseCountry is mapped back to
 * a Country by ISO country code.
 */
package com.se.module.sefdfirmwaremanager.Offer;

import android.content.Context;

import com.se.module.seesetuptoolkit.offer.BaseOffer;
import com.se.module.sefdfirmwaremanager.modulesingleton.ModuleSingletonFWM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Offer {
    /**
     * Each constant is a single bit, so several can be combined with bitwise OR and tested with
     * AND, while NOTHING sets no bit; for example LIGHT_C4B | BAR gives 0b100010, which is 34.
     */
    public static final int NOTHING = 0b00;
    public static final int ITRV = 0b1;
    public static final int LIGHT_C4B = 0b10;
    public static final int LIGHT_MICRO_MODULE = 0b100;
    public static final int SHUTTER_MICRO_MODULE = 0b1000;
    public static final int BOILER_RELAY = 0b10000;
    public static final int BAR = 0b100000;
    public static final int JOHN = 0b1000000;
    public static final int DOE = 0b10000000;
    /**
     * Both presets are built in the static block below as LIGHT_AND_SHUTTER with flags NOTHING;
     * they are two separate objects with equal contents.
     */
    public static ConfigType L1_BLE;
    public static ConfigType ZIGBEE_SWAP;

    static {
        // Country.SWEDEN reads L1_BLE, and reading this non-constant static field makes this class
        // initialize first, so SWEDEN receives the built object rather than null.
        L1_BLE = new ConfigType(DeviceGroup.LIGHT_AND_SHUTTER, Offer.NOTHING);
        ZIGBEE_SWAP = new ConfigType(DeviceGroup.LIGHT_AND_SHUTTER, Offer.NOTHING);
    }


    /**
     * Both constants pass zero for label, icon, picture and description and null for the target
     * class, so every getter here returns 0.
     */
    public enum DeviceGroup {
        HOME_TOUCH(0, 0, 0, 0, null),
        LIGHT_AND_SHUTTER(0, 0, 0, 0, null);
        private final int label;
        private final int icon;
        private final int picture;
        private final int description;
        /**
         * This field is public and not final, so any code can reassign the target class on a
         * constant, and every user of that constant sees the change.
         */
        public Class c;

        DeviceGroup(int label, int icon,
                    int picture, int description, Class targetClass) {
            this.label = label;
            this.icon = icon;
            this.picture = picture;
            this.description = description;
            this.c = targetClass;
        }


        public int getDescription() {
            return description;
        }

        public int getIcon() {
            return icon;
        }

        public int getLabel() {
            return label;
        }

        public int getPicture() {
            return picture;
        }


    }

    /**
     * Offer countries.
     */

    public enum Country {

        FRANCE(BaseOffer.BaseCountry.FRANCE),
        BELGIUM(BaseOffer.BaseCountry.BELGIUM),
        NETHERLANDS(BaseOffer.BaseCountry.NETHERLANDS),
        PORTUGAL(BaseOffer.BaseCountry.PORTUGAL),
        ITALY(BaseOffer.BaseCountry.ITALY),
        SPAIN(BaseOffer.BaseCountry.SPAIN),
        BRAZIL(BaseOffer.BaseCountry.BRAZIL),
        DENMARK(BaseOffer.BaseCountry.DENMARK),
        /**
         * Only SWEDEN passes configs. Every other constant gets an empty vararg array and
         * therefore an empty associatedConfigs list.
         */
        SWEDEN(BaseOffer.BaseCountry.SWEDEN, ConfigType.HOME_TOUCH(14), Offer.L1_BLE),
        EMIRATES(BaseOffer.BaseCountry.EMIRATES),
        AUSTRALIA(BaseOffer.BaseCountry.AUSTRALIA),
        GERMANY(BaseOffer.BaseCountry.GERMANY),
        ELKO_NORWEGIAN(BaseOffer.BaseCountry.ELKO_NORWEGIAN),
        ELKO_DEFAULT(BaseOffer.BaseCountry.ELKO_DEFAULT),
        AUSTRIA(BaseOffer.BaseCountry.AUSTRIA),
        DEFAULT(BaseOffer.BaseCountry.DEFAULT),
        ISRAEL(BaseOffer.BaseCountry.ISRAEL),
        SWITZERLAND(BaseOffer.BaseCountry.SWITZERLAND);

        /**
         * The list of configs associated with this country.
         */
        private final List<ConfigType> associatedConfigs = new ArrayList<>();

        private final BaseOffer.BaseCountry baseCountry;

        Country(BaseOffer.BaseCountry baseCountry, ConfigType... associatedConfigs) {
            for (int i = 0; i < associatedConfigs.length; i++) {
                this.associatedConfigs.add(associatedConfigs[i]);
            }
            this.baseCountry = baseCountry;
        }

        /**
         * Matches on ISO country code rather than on identity. Constants are scanned in
         * declaration order, so the first one with an equal code wins. Constants whose code is
         * null are skipped, and DEFAULT is returned when nothing matches. The argument must be
         * non-null because its code is read in the comparison.
         */
        public static Country fromBaseCountry(BaseOffer.BaseCountry baseCountry) {
            for (Country country : Country.values()) {
                if (country.getBaseCountry() != null && country.getBaseCountry().getIsoCountryCode() != null && country.getBaseCountry().getIsoCountryCode().equals(baseCountry.getIsoCountryCode())) {
                    return country;
                }
            }
            return Country.DEFAULT;
        }

        /**
         * The context is passed on, but neither this method nor getDefaultCurrentCountry reads it;
         * the value comes from ModuleSingletonFWM.
         */
        public static Country getCurrentCountry(Context context) {


            return getDefaultCurrentCountry(context);
        }

        public static Country getDefaultCurrentCountry(Context context) {
            return ModuleSingletonFWM.getCurrentCountry();
        }

        /**
         * Returns the constant's own list, so any change a caller makes is seen by every later
         * caller for this country.
         */
        public List<ConfigType> getAssociatedConfigs() {
            return associatedConfigs;
        }

        public BaseOffer.BaseCountry getBaseCountry() {
            return baseCountry;
        }

        public String getIsoCountryCode() {
            return baseCountry.getIsoCountryCode();
        }

        /**
         * True only for ELKO_NORWEGIAN and ELKO_DEFAULT.
         */
        public boolean isElko() {
            switch (this) {
                case ELKO_NORWEGIAN:
                case ELKO_DEFAULT:
                    return true;
                default:
                    return false;
            }
        }


    }


    /**
     * The device group is fixed, but flags is a boxed Integer that can be null and stays mutable
     * through setFlags.
     */
    public static class ConfigType implements Serializable {

        private final DeviceGroup deviceGroup;
        private Integer flags;

        public ConfigType(DeviceGroup deviceGroup, Integer flags) {
            this.deviceGroup = deviceGroup;
            this.flags = flags;
        }

        /**
         * Builds a HOME_TOUCH config whose flags end as resIdVal; SWEDEN uses it with 14.
         */
        public static ConfigType HOME_TOUCH(Integer resIdVal) {
            ConfigType homeTouch = new ConfigType(DeviceGroup.HOME_TOUCH, resIdVal);
            homeTouch.setFlags(resIdVal);
            return homeTouch;
        }

        public static List<ConfigType> values() {
            List<ConfigType> list = new ArrayList<>();

            return list;
        }

        public DeviceGroup getDeviceGroup() {
            return deviceGroup;
        }

        public Integer getFlags() {
            return flags;
        }

        public void setFlags(Integer flags) {
            this.flags = flags;

        }


    }
}
