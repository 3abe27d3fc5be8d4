/*
 * Maps each document version choice to its integer request value.
 */
package com.se.module.seevcharger.data.entity.apientity

enum class DocVersionType(val value: Int) {
    OLD_DOCUMENT(7),
    LATEST_DOCUMENT(15),
}
