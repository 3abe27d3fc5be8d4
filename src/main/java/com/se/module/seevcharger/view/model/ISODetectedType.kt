/*
 * Three possible answers for detection: yes, no, or firmware not compliant.
 */
package com.se.module.seevcharger.view.model

enum class ISODetectedType {
    YES, NO, FW_NOT_COMPLIANT;
}
