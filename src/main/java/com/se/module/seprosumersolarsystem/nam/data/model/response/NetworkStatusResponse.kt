/*
 * Holds a network status result split into a configuration part and three interface parts, all
 * passable through an Android Parcel. Each nested type writes its own fields and rebuilds itself
 * from a secondary constructor that reads the same fields in the same order. The outer type writes
 * config, eth0, eth1 and wifi into one parcel, and its CREATOR reads them back through each nested
 * CREATOR in that order.
 */
package com.se.module.seprosumersolarsystem.nam.data.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * model for response of network status api
 */
@Keep
data class NetworkStatusResponse(
    val config: Config,
    val eth0: Eth0,
    val eth1: Eth1,
    val wifi: Wifi
) : Parcelable {
    @Keep
    data class Config(
        val inv_present: Boolean,
        val inv_serial: String?,
        val sem_present: Boolean,
        val sem_serial: String
    )  : Parcelable {
        /**
         * Booleans travel as ints and read back as true for any nonzero value; inv_serial may come
         * back null, but a null sem_serial makes the !! throw NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!
        ) {
        }

        /**
         * Writes flag, serial, flag, serial to match the constructor's read order, with true as 1
         * and false as 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (inv_present) 1 else 0)
            parcel.writeString(inv_serial)
            parcel.writeInt(if (sem_present) 1 else 0)
            parcel.writeString(sem_serial)
        }

        /**
         * Zero reports no file descriptors among the written fields.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                return Config(parcel)
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Eth0(
        val enabled: Boolean,
        val ip_address: String,
        val mac_address: String
    ) : Parcelable {
        /**
         * Both address strings are required, so a null written for either fails on read with
         * NullPointerException.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeString(ip_address)
            parcel.writeString(mac_address)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Eth0> {
            override fun createFromParcel(parcel: Parcel): Eth0 {
                return Eth0(parcel)
            }

            override fun newArray(size: Int): Array<Eth0?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Eth1(
        val enabled: Boolean,
        val ip_address: String,
        val mac_address: String?
    ) : Parcelable {
        /**
         * Unlike Eth0, mac_address is read without !!, so a null written by writeToParcel comes
         * back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeString(ip_address)
            parcel.writeString(mac_address)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Eth1> {
            override fun createFromParcel(parcel: Parcel): Eth1 {
                return Eth1(parcel)
            }

            override fun newArray(size: Int): Array<Eth1?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Wifi(
        val connection_status: String,
        val enabled: Boolean,
        val ip_address: String,
        val mac_address: String,
        val signal_strength: Int,
        val ssid: String
    ) : Parcelable {
        /**
         * The status string is read before the enabled flag, matching writeToParcel;
         * signal_strength comes back as the raw int with no range check.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        ) {

        }

        /**
         * Order is string, int flag, string, string, int, string, the same as the parcel
         * constructor reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(connection_status)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeString(ip_address)
            parcel.writeString(mac_address)
            parcel.writeInt(signal_strength)
            parcel.writeString(ssid)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Wifi> {
            override fun createFromParcel(parcel: Parcel): Wifi {
                return Wifi(parcel)
            }

            override fun newArray(size: Int): Array<Wifi?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested objects append their fields back to back with no length or marker between them, so
     * each nested read must consume exactly what its writer wrote, or every later part is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        config.writeToParcel(parcel, flags)
        eth0.writeToParcel(parcel, flags)
        eth1.writeToParcel(parcel, flags)
        wifi.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkStatusResponse> {
        /**
         * Reads the four parts in writeToParcel's order; a failure in any nested read aborts the
         * whole object.
         */
        override fun createFromParcel(parcel: Parcel): NetworkStatusResponse {
            return NetworkStatusResponse(
                Config.CREATOR.createFromParcel(parcel),
                Eth0.CREATOR.createFromParcel(parcel),
                Eth1.CREATOR.createFromParcel(parcel),
                Wifi.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NetworkStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
