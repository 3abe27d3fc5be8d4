/*
 * Turns a collection into query values: "multi" keeps one string per item, while every other
 * format joins all items into one string.
 */
package com.se.edm.bridge.client.infrastructure

val defaultMultiValueConverter: (Any?) -> String = { it.toString() }

/**
 * For example, [1, 2] with "pipe" gives ["1|2"], and an unrecognised format joins with no
 * separator, giving ["12"].
 */
fun <T> toMultiValue(items: Iterable<T>, collectionFormat: String, map: (T) -> String) =
    when(collectionFormat) {
        "multi" -> items.map(map)
        else -> listOf(items.joinToString(separator = when(collectionFormat) {
            "csv" -> ","
            "pipe" -> "|"
            "space" -> " "
            "tsv" -> "\t"
            else -> ""
        }, transform = map))
    }
