package com.se.edm.cloud.client.models

import fb.g

import java.util.UUID

/**
 * Here the second identifier is a UUID, not a String as in CcUsageBulk. Type is a distinct enum
 * from CcUsageBulk.Type even though both hold the same 34 constants. Converting between them goes
 * by name, e.g. CcUsageResponse.Type.valueOf(bulk.type.name), which throws
 * IllegalArgumentException for a name missing here.
 */
data class CcUsageResponse(

    @g(name = "type")
    val type: Type,

    @g(name = "localId")
    val localId: String?,

    @g(name = "customUsageId")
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
        @g(name = "ACID")
        acid(value = "ACID"),

        @g(name = "CompressedAirUsageID")
        compressed_air_usage_id(value = "CompressedAirUsageID"),

        @g(name = "ComputersUsageID")
        computers_usage_id(value = "ComputersUsageID"),

        @g(name = "CookingUsageID")
        cooking_usage_id(value = "CookingUsageID"),

        @g(name = "CoolingUsageID")
        cooling_usage_id(value = "CoolingUsageID"),

        @g(name = "DomesticHotWaterID")
        domestic_hot_water_id(value = "DomesticHotWaterID"),

        @g(name = "ElevatorEscalatorID")
        elevator_escalator_id(value = "ElevatorEscalatorID"),

        @g(name = "ElevatorsUsageID")
        elevators_usage_id(value = "ElevatorsUsageID"),

        @g(name = "FoodRefrigerationUsageID")
        food_refrigeration_usage_id(value = "FoodRefrigerationUsageID"),

        @g(name = "GensetUsageID")
        genset_usage_id(value = "GensetUsageID"),

        @g(name = "HACID")
        hacid(value = "HACID"),

        @g(name = "HeatingUsageID")
        heating_usage_id(value = "HeatingUsageID"),

        @g(name = "HotSanitaryWaterUsageID")
        hot_sanitary_water_usage_id(value = "HotSanitaryWaterUsageID"),

        @g(name = "HVACUsageID")
        hvac_usage_id(value = "HVACUsageID"),

        @g(name = "ITID")
        itid(value = "ITID"),

        @g(name = "LightingIntID")
        lighting_int_id(value = "LightingIntID"),

        @g(name = "LightingParkExtID")
        lighting_park_ext_id(value = "LightingParkExtID"),

        @g(name = "LightingUsageID")
        lighting_usage_id(value = "LightingUsageID"),

        @g(name = "MachineUsageID")
        machine_usage_id(value = "MachineUsageID"),

        @g(name = "MainIncomerUsageID")
        main_incomer_usage_id(value = "MainIncomerUsageID"),

        @g(name = "MixedUsagesID")
        mixed_usages_id(value = "MixedUsagesID"),

        @g(name = "OfficeEquipmentUsageID")
        office_equipment_usage_id(value = "OfficeEquipmentUsageID"),

        @g(name = "OtherUsageID")
        other_usage_id(value = "OtherUsageID"),

        @g(name = "ProcessUsageID")
        process_usage_id(value = "ProcessUsageID"),

        @g(name = "RefrigerationID")
        refrigeration_id(value = "RefrigerationID"),

        @g(name = "RenewableEnergyProductionUsageID")
        renewable_energy_production_usage_id(value = "RenewableEnergyProductionUsageID"),

        @g(name = "SocketsUsageID")
        sockets_usage_id(value = "SocketsUsageID"),

        @g(name = "SpecialLoadsUsageID")
        special_loads_usage_id(value = "SpecialLoadsUsageID"),

        @g(name = "SubHeadOfGroupUsageID")
        sub_head_of_group_usage_id(value = "SubHeadOfGroupUsageID"),

        @g(name = "TotalUsageID")
        total_usage_id(value = "TotalUsageID"),

        @g(name = "TransportSysID")
        transport_sys_id(value = "TransportSysID"),

        @g(name = "VaporUsageID")
        vapor_usage_id(value = "VaporUsageID"),

        @g(name = "VentilationUsageID")
        ventilation_usage_id(value = "VentilationUsageID"),

        @g(name = "WaterUsageID")
        water_usage_id(value = "WaterUsageID")
    }
}
