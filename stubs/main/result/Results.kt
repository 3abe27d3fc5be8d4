/*
 * Stand-in for the unserved BTP transport library: results of a GATT write and read.
 */
package result

class WriteResult(val data: ByteArray)

class ReadResult(val data: ByteArray)
