/*
 * Declares the app's FileProvider subclass, adding nothing to androidx's FileProvider.
 */
package com.solrivex.fileProvider

import androidx.core.content.FileProvider

class SESolarFileProvider  : FileProvider()
