/*
 * Stand-in for the unserved CoAP client library: the failure handed to a completion listener
 * (a timeout carries the message "request timed out").
 */
package fr.odonata.surf.coapclient

class CoAPError(message: String) : Exception(message)
