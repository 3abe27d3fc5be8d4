/*
 * Stand-in for the unserved BTP transport library: one BTP packet waiting to be written.
 */
package request

class BluetoothRequest(val data: ByteArray)
