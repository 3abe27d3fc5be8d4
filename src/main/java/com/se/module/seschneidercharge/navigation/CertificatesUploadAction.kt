/*
 * Returns a click action that navigates the scope's controller to the CERTIFICATES_UPLOAD route.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

val CertificatesUploadAction = { scope: PageScope ->
    {
        scope.navController.navigate("CERTIFICATES_UPLOAD")
    }
}
