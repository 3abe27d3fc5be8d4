/*
 * Declares two file-private integer limits for seed length and password size.
 */
package com.se.module.seevcharger.helper

private const val MAX_SEED_LENGTH = 6
private const val PASSWORD_SIZE = 12
