package com.se.module.seconsent.exceptions

/** No user id (given, stored identity or guest id) to send consents under. */
class SEMissingUserIDException : SEConsentException("Operation canceled. No user ID to send consents for.")
