/*
 * Holds one configuration step, made of an id, a sequence number and a nested schema tree, and
 * lets it pass through an Android Parcel. Each nested type writes its own fields straight into the
 * shared parcel and reads them back through its CREATOR. A parent never writes a length or tag for
 * a child; it just calls the child's writeToParcel or CREATOR.createFromParcel at the matching
 * point. Reading therefore works only if every class consumes exactly the fields it wrote, in the
 * same order, from the same position.
 */
package com.se.module.seprosumersolarsystem.nam.data.model.response.configmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel layout for a whole step is flat: for Test("s1", schema, 3) it holds "s1", the grid
 * code enum list, the grid code type, the US-CA value, the model config type, the required list,
 * the schema type and finally 3.
 */
data class Test(
    val step_id: String,
    val step_schema: StepSchema,
    val step_sequence: Int
):Parcelable{
    /**
     * The properties subtree is written first, then the required names, then the type string, and
     * createFromParcel reads them back in that order.
     */
    data class StepSchema(
        val properties: Properties,
        val required: List<String>,
        val type: String
    ):Parcelable{
        /**
         * Adds no fields of its own to the parcel beyond its two children, and grid_code always
         * comes before model_config.
         */
        data class Properties(
            val grid_code: GridCode,
            val model_config: ModelConfig
        ):Parcelable{
            /**
             * Stored in the parcel as a string list followed by one string.
             */
            data class GridCode(
                val enum: List<String>,
                val type: String
            ):Parcelable{
                companion object {
                    /**
                     * createStringArrayList rebuilds the list that writeStringList produced; the
                     * !! assertions hold because both properties are non-null, so a non-null list
                     * and string were written.
                     */
                    @JvmField val CREATOR:Parcelable.Creator<GridCode> =object: Parcelable.Creator<GridCode>{
                        override fun createFromParcel(parcel: Parcel): GridCode {
                            return GridCode(
                                parcel.createStringArrayList()!!,
                                parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<GridCode?> {
                            return arrayOfNulls<GridCode>(size)
                        }

                    }
                }

                /**
                 * Zero means the object carries no file descriptors; every describeContents in
                 * this tree returns the same.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * This order must mirror createFromParcel above: the list first, then the type
                 * string.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeStringList(enum)
                    parcel.writeString(type)
                }
            }
            /**
             * The default subtree is written before the type string, so reading the type first
             * would pick up the US-CA value instead.
             */
            data class ModelConfig(
                val default: Default,
                val type: String
            ):Parcelable{
                /**
                 * Only forwards to json_schema_extra and adds nothing to the parcel itself.
                 */
                data class Default(
                    val json_schema_extra: JsonSchemaExtra
                ):Parcelable{
                    /**
                     * Another pass-through layer: its parcel content is exactly what
                     * grid_code_filter writes.
                     */
                    data class JsonSchemaExtra(
                        val grid_code_filter: GridCodeFilter
                    ):Parcelable{
                        /**
                         * US-CA is typed Any, so it is written with writeValue, which stores a
                         * type tag with the value; the value must be a kind Parcel.writeValue can
                         * marshal, or writing fails at runtime.
                         */
                        data class GridCodeFilter(
                            val `US-CA`: Any
                        ):Parcelable{
                            companion object {
                                @JvmField val CREATOR:Parcelable.Creator<GridCodeFilter> =object: Parcelable.Creator<GridCodeFilter>{
                                    // readValue uses the stored type tag to rebuild the value, and
                                    // uses this class's class loader for any Parcelable or
                                    // Serializable inside it.
                                    override fun createFromParcel(parcel: Parcel): GridCodeFilter {
                                        return GridCodeFilter(
                                            parcel.readValue(GridCodeFilter::class.java.classLoader) as Any
                                        )
                                    }

                                    override fun newArray(size: Int): Array<GridCodeFilter?> {
                                        return arrayOfNulls<GridCodeFilter>(size)
                                    }

                                }
                            }

                            override fun describeContents(): Int {
                                return 0
                            }

                            override fun writeToParcel(parcel: Parcel, flags: Int) {
                                parcel.writeValue(`US-CA`)
                            }

                        }
                        companion object {
                            @JvmField val CREATOR:Parcelable.Creator<JsonSchemaExtra> =object: Parcelable.Creator<JsonSchemaExtra>{
                                // Reads no fields itself; it hands the current parcel position to
                                // GridCodeFilter's creator.
                                override fun createFromParcel(parcel: Parcel): JsonSchemaExtra {
                                    return JsonSchemaExtra(
                                        GridCodeFilter.CREATOR.createFromParcel(parcel)
                                    )
                                }

                                override fun newArray(size: Int): Array<JsonSchemaExtra?> {
                                    return arrayOfNulls<JsonSchemaExtra>(size)
                                }

                            }
                        }
                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            grid_code_filter.writeToParcel(parcel, flags)
                        }
                    }
                    companion object {
                        @JvmField val CREATOR:Parcelable.Creator<Default> =object: Parcelable.Creator<Default>{
                            // The delegation chain runs from Default to JsonSchemaExtra to
                            // GridCodeFilter, and only that last step consumes data: the single
                            // US-CA value.
                            override fun createFromParcel(parcel: Parcel): Default {
                                return Default(
                                    JsonSchemaExtra.CREATOR.createFromParcel(parcel)
                                )
                            }

                            override fun newArray(size: Int): Array<Default?> {
                                return arrayOfNulls<Default>(size)
                            }

                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        json_schema_extra.writeToParcel(parcel, flags)
                    }
                }
                companion object {
                    @JvmField val CREATOR:Parcelable.Creator<ModelConfig> =object: Parcelable.Creator<ModelConfig>{
                        // The default subtree is consumed before the type string because
                        // writeToParcel below writes them in that order.
                        override fun createFromParcel(parcel: Parcel): ModelConfig {
                            return ModelConfig(
                                Default.CREATOR.createFromParcel(parcel),
                                parcel.readString()!!
                            )
                        }

                        override fun newArray(size: Int): Array<ModelConfig?> {
                            return arrayOfNulls<ModelConfig>(size)
                        }

                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Children are written inline through writeToParcel rather than writeParcelable,
                 * so no class name is stored and the reader must know the concrete type at each
                 * position.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    default.writeToParcel(parcel, flags)
                    parcel.writeString(type)
                }

            }
            companion object {
                @JvmField val CREATOR:Parcelable.Creator<Properties> =object: Parcelable.Creator<Properties>{
                    // Kotlin evaluates arguments left to right, so grid_code is read before
                    // model_config, matching writeToParcel.
                    override fun createFromParcel(parcel: Parcel): Properties {
                        return Properties(
                            GridCode.CREATOR.createFromParcel(parcel),
                            ModelConfig.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<Properties?> {
                        return arrayOfNulls<Properties>(size)
                    }

                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                grid_code.writeToParcel(parcel, flags)
                model_config.writeToParcel(parcel, flags)
            }
        }
        companion object {
            @JvmField val CREATOR:Parcelable.Creator<StepSchema> =object: Parcelable.Creator<StepSchema>{
                // Named arguments still evaluate in the order they are written, so properties are
                // read first, then required, then type.
                override fun createFromParcel(parcel: Parcel): StepSchema {
                    return StepSchema(
                        properties = Properties.CREATOR.createFromParcel(parcel),
                        required = parcel.createStringArrayList()!!,
                        type = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<StepSchema?> {
                    return arrayOfNulls<StepSchema>(size)
                }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            properties.writeToParcel(parcel, flags)
            parcel.writeStringList(required)
            parcel.writeString(type)
        }
    }
    companion object {
        @JvmField val CREATOR:Parcelable.Creator<Test> =object: Parcelable.Creator<Test>{
            // step_id comes off the parcel first and readInt comes last, because the whole schema
            // subtree sits between them.
            override fun createFromParcel(parcel: Parcel): Test {
                return Test(
                   parcel.readString()!!,
                    StepSchema.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            // Parcel uses this when it restores arrays of these objects; every slot starts as
            // null.
            override fun newArray(size: Int): Array<Test?> {
                return arrayOfNulls<Test>(size)
            }

        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Test written here can only be restored through CREATOR reading from the same parcel
     * position; the sequence int is written last, after the entire schema tree.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(step_id)
        step_schema.writeToParcel(parcel, flags)
        parcel.writeInt(step_sequence)
    }


}
