package com.valvador.configelec.fragment.login

/** Consents cannot be refreshed offline. */
class MissingInternetException : Exception("No internet connection")
