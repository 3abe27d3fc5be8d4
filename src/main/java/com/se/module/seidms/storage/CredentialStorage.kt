/*
 * Holds one process-wide, mutable ClientCredential slot, which is null until assigned.
 */
package com.se.module.seidms.storage

import com.se.module.seidms.model.ClientCredential

object CredentialStorage {
     var clientCredential: ClientCredential? = null
}
