/*
 * Opens the Room StackDatabase stored as stack-db for the Context supplied at construction; every
 * call builds a new database instance.
 */
package com.se.edm.stack.config

import android.content.Context
import androidx.room.Room
import com.se.edm.stack.database.StackDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RoomDatabaseDefinition(private val context: Context) : (Scope, ParametersHolder) -> StackDatabase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StackDatabase {
        return Room.databaseBuilder(context, StackDatabase::class.java, "stack-db").build()
    }
}
