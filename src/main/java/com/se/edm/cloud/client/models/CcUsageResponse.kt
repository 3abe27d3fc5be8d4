/*
 * Holds a usage category, an optional string local identifier and an optional UUID, mapped to and
 * from JSON through Moshi. Its nested Type enum lists the same 34 JSON names as CcUsageBulk.Type,
 * but the two enums are distinct types.
 */
package com.se.edm.cloud.client.models

import com.squareup.moshi.Json

import java.util.UUID

/**
 * customUsageId is a java.util.UUID, and Moshi has no built-in adapter for it, so the Moshi
 * instance that handles this class needs a UUID adapter registered; without one, creating the
 * adapter for this class fails.
 */
data class CcUsageResponse(

    @Json(name = "type")
    val type: Type,

    @Json(name = "localId")
    val localId: String?,

    @Json(name = "customUsageId")
    val customUsageId: UUID?
) {

    /**
     * ACID CompressedAirUsageID ComputersUsageID CookingUsageID CoolingUsageID DomesticHotWaterID
     * ElevatorEscalatorID ElevatorsUsageID FoodRefrigerationUsageID GensetUsageID HACID HeatingUsageID
     * HotSanitaryWaterUsageID HVACUsageID ITID LightingIntID LightingParkExtID LightingUsageID MachineUsageID
     * MainIncomerUsageID MixedUsagesID OfficeEquipmentUsageID OtherUsageID ProcessUsageID RefrigerationID
     * RenewableEnergyProductionUsageID SocketsUsageID SpecialLoadsUsageID SubHeadOfGroupUsageID TotalUsageID
     * TransportSysID VaporUsageID VentilationUsageID WaterUsageID
     *
     * Values: acid,compressed_air_usage_id,computers_usage_id,cooking_usage_id,cooling_usage_id,domestic_hot_water_id,
     * elevator_escalator_id,elevators_usage_id,food_refrigeration_usage_id,genset_usage_id,hacid,heating_usage_id,
     * hot_sanitary_water_usage_id,hvac_usage_id,itid,lighting_int_id,lighting_park_ext_id,lighting_usage_id,
     * machine_usage_id,main_incomer_usage_id,mixed_usages_id,office_equipment_usage_id,other_usage_id,process_usage_id,
     * refrigeration_id,renewable_energy_production_usage_id,sockets_usage_id,special_loads_usage_id,
     * sub_head_of_group_usage_id,total_usage_id,transport_sys_id,vapor_usage_id,ventilation_usage_id,water_usage_id
     */
    enum class Type(value: String) {
        /**
         * A value of CcUsageBulk.Type cannot be assigned here, so conversion goes through the
         * constant name. For example,
         * CcUsageResponse.Type.valueOf(CcUsageBulk.Type.hvac_usage_id.name) gives hvac_usage_id,
         * which works only while both enums keep identical constant names.
         */
        @Json(name = "ACID")
        acid(value = "ACID"),

        /**
         * Ordinals run from acid at 0 to water_usage_id at 33, in the same case-insensitive
         * alphabetical order as CcUsageBulk.Type; any code comparing ordinals across the two enums
         * relies on both lists staying in step.
         */
        @Json(name = "CompressedAirUsageID")
        compressed_air_usage_id(value = "CompressedAirUsageID"),

        @Json(name = "ComputersUsageID")
        computers_usage_id(value = "ComputersUsageID"),

        @Json(name = "CookingUsageID")
        cooking_usage_id(value = "CookingUsageID"),

        @Json(name = "CoolingUsageID")
        cooling_usage_id(value = "CoolingUsageID"),

        @Json(name = "DomesticHotWaterID")
        domestic_hot_water_id(value = "DomesticHotWaterID"),

        @Json(name = "ElevatorEscalatorID")
        elevator_escalator_id(value = "ElevatorEscalatorID"),

        @Json(name = "ElevatorsUsageID")
        elevators_usage_id(value = "ElevatorsUsageID"),

        @Json(name = "FoodRefrigerationUsageID")
        food_refrigeration_usage_id(value = "FoodRefrigerationUsageID"),

        @Json(name = "GensetUsageID")
        genset_usage_id(value = "GensetUsageID"),

        @Json(name = "HACID")
        hacid(value = "HACID"),

        @Json(name = "HeatingUsageID")
        heating_usage_id(value = "HeatingUsageID"),

        @Json(name = "HotSanitaryWaterUsageID")
        hot_sanitary_water_usage_id(value = "HotSanitaryWaterUsageID"),

        @Json(name = "HVACUsageID")
        hvac_usage_id(value = "HVACUsageID"),

        @Json(name = "ITID")
        itid(value = "ITID"),

        @Json(name = "LightingIntID")
        lighting_int_id(value = "LightingIntID"),

        @Json(name = "LightingParkExtID")
        lighting_park_ext_id(value = "LightingParkExtID"),

        @Json(name = "LightingUsageID")
        lighting_usage_id(value = "LightingUsageID"),

        @Json(name = "MachineUsageID")
        machine_usage_id(value = "MachineUsageID"),

        @Json(name = "MainIncomerUsageID")
        main_incomer_usage_id(value = "MainIncomerUsageID"),

        @Json(name = "MixedUsagesID")
        mixed_usages_id(value = "MixedUsagesID"),

        @Json(name = "OfficeEquipmentUsageID")
        office_equipment_usage_id(value = "OfficeEquipmentUsageID"),

        @Json(name = "OtherUsageID")
        other_usage_id(value = "OtherUsageID"),

        @Json(name = "ProcessUsageID")
        process_usage_id(value = "ProcessUsageID"),

        @Json(name = "RefrigerationID")
        refrigeration_id(value = "RefrigerationID"),

        @Json(name = "RenewableEnergyProductionUsageID")
        renewable_energy_production_usage_id(value = "RenewableEnergyProductionUsageID"),

        @Json(name = "SocketsUsageID")
        sockets_usage_id(value = "SocketsUsageID"),

        @Json(name = "SpecialLoadsUsageID")
        special_loads_usage_id(value = "SpecialLoadsUsageID"),

        @Json(name = "SubHeadOfGroupUsageID")
        sub_head_of_group_usage_id(value = "SubHeadOfGroupUsageID"),

        @Json(name = "TotalUsageID")
        total_usage_id(value = "TotalUsageID"),

        @Json(name = "TransportSysID")
        transport_sys_id(value = "TransportSysID"),

        @Json(name = "VaporUsageID")
        vapor_usage_id(value = "VaporUsageID"),

        @Json(name = "VentilationUsageID")
        ventilation_usage_id(value = "VentilationUsageID"),

        /**
         * This is the final constant; a type string outside these 34 names makes Moshi throw while
         * decoding, so the whole CcUsageResponse is rejected rather than kept with a null type.
         */
        @Json(name = "WaterUsageID")
        water_usage_id(value = "WaterUsageID")
    }
}
