/*
 * Shows the registered pro certificates of a device and lets the user import, replace or delete
 * them, driven by four state flows of ProCertificatesUploadViewModel. A picked document goes to
 * importCertificate. Its certificateState result either opens the size dialog or calls
 * uploadCertificate with the device configuration id from HomePageViewModel. Each LaunchedEffect
 * reacts to one flow and mostly resets it afterwards, so a later outcome of the same kind is again
 * a change that reruns the effect. Successful uploads and deletes both end in a new fetch, and
 * every successful list hands its size to the previous navigation entry.
 */
package com.se.module.seschneidercharge.view.feature.procertificatesupload

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.se.module.seschneidercharge.injection.hiltViewModel
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.helper.TAG
import com.se.module.seschneidercharge.helper.setOnPreviousEntry
import com.se.module.seschneidercharge.model.entity.Certificate
import com.se.module.seschneidercharge.navigation.LocalRouteName
import com.se.module.seschneidercharge.toolkit.log_esetup.SESchneiderLog
import com.se.module.seschneidercharge.ui.CertificateCard
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPageContent
import com.se.module.seschneidercharge.ui.auroraString
import com.se.module.seschneidercharge.ui.colorWordInSentence
import com.se.module.seschneidercharge.ui.bottomsheet.AnimatedBottomSheet
import com.se.module.seschneidercharge.ui.bottomsheet.InProgressBottomSheetSurface
import com.se.module.seschneidercharge.ui.bottomsheet.SingleButtonBottomSheetSurface
import com.se.module.seschneidercharge.ui.bottomsheet.SuccessBottomSheetSurface
import com.se.module.seschneidercharge.ui.error.DefaultErrorHandler
import com.se.module.seschneidercharge.ui.error.rememberMutableErrorState
import com.se.module.seschneidercharge.ui.theme.PageTitle
import com.se.module.seschneidercharge.ui.theme.SEDimens
import com.se.module.seschneidercharge.ui.theme.getDismissButtonColors
import com.se.module.seschneidercharge.view.activity.AuroraTopAppBarState
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import kotlinx.coroutines.delay

/**
 * Key under which a successful list's size is passed to navController.setOnPreviousEntry.
 */
const val CERTIFICATE_COUNT_KEY = "certificateCountKey"
/**
 * The OpenDocument contract takes these as MIME types, so the picker offers only documents
 * matching one of them; all three launch sites pass this same array.
 */
val MEME_TYPES = arrayOf("application/x-x509-ca-cert","application/x-x509-user-cert","application/pkix-cert","application/x-pem-file")
/**
 * Extension on PageScope, which supplies topBarState and navController used below.
 */
@Composable
fun PageScope.ProCertificatesUploadPage(
    homePageViewModel: HomePageViewModel,
    viewModel: ProCertificatesUploadViewModel = hiltViewModel(),
) {

    // Runs on every recomposition and writes the same title each time.
    topBarState.value = AuroraTopAppBarState.StateValue(
        title = R.string.seschneidercharge_pro_certificates_upload
    )
    // Read on every recomposition, so an ImportSuccess uploads to the id current when that effect
    // runs.
    val deviceConfigurationId = homePageViewModel.deviceConfigID.collectAsState().value
    // The result is null when the user leaves the picker without choosing, and then nothing is
    // imported.
    val importPemCertificateLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument(),
            onResult = { uri: Uri? ->
                uri?.let {
                    // Import the picked file in the ViewModel
                    viewModel.importCertificate(it)
                }
            }
        )

    // Each collected value keys one LaunchedEffect below, so that effect restarts only when the
    // value changes by equality.
    val listState = viewModel.state.collectAsState().value
    val certificateState = viewModel.certificateState.collectAsState().value
    val uploadState = viewModel.uploadState.collectAsState().value
    val deleteState = viewModel.deleteState.collectAsState().value

    // The retry action passed as fetchPerson repeats the list fetch.
    rememberMutableErrorState().DefaultErrorHandler(
        routeName = LocalRouteName.current,
        logMessage = "Fetch failed on certificate settings screen",
        onRetry = { viewModel.fetch() },
    )

    LaunchedEffect(Unit) {
        SESchneiderLog.v(
            tag = TAG,
            msg = "Pro Certificate Upload Screen",
        )
    }


    // NotStarted starts the first fetch. Loading waits. An Error is answered only by resetState.
    LaunchedEffect(key1 = listState) {
        when (val state = listState) {
            is CertificateListState.NotStarted -> {
                viewModel.fetch(deviceConfigurationId)
            }

            is CertificateListState.Success -> {
                // The stored number is the size of the inner certificateList: with 3 certificates,
                // 3 is set under CERTIFICATE_COUNT_KEY, and again after every later Success.
                navController.setOnPreviousEntry(
                    CERTIFICATE_COUNT_KEY,
                    state.certificateList.certificateList.size,
                )
            }

            is CertificateListState.Error -> {
                viewModel.resetState()
            }

            is CertificateListState.Loading -> Unit
        }
    }

    // Kept in the composition rather than the ViewModel, so the dialog stays open after
    // resetCertificateState has cleared the FileSizeBig state.
    val openFileSizeBigDialog = remember { mutableStateOf(false) }
    LaunchedEffect(key1 = certificateState) {
        when (val state = certificateState) {
            is CertificateState.Default,
            is CertificateState.Loading,
            is CertificateState.FileExist,
            is CertificateState.ImportFail,
            is CertificateState.FileExtensionNotAllowed-> {
                // Nothing to do for these states
            }
            is CertificateState.FileSizeBig -> {
                // The flag is set before the reset. The reset changes certificateState, so a
                // second oversized file is again a change and reopens the dialog.
                openFileSizeBigDialog.value = true
                viewModel.resetCertificateState()
            }

            is CertificateState.ImportSuccess -> {
                // Import and upload are chained here. The reset that follows keeps the same
                // ImportSuccess from starting a second upload when the effect reruns.
                viewModel.uploadCertificate(state.file, deviceConfigurationId)
                viewModel.resetCertificateState()
            }

        }
    }

    // Retry closes the dialog and reopens the picker with the same types. Cancel only closes it.
    if (openFileSizeBigDialog.value) {
        popFileSizeBigDialog(
            onRetry = {
                openFileSizeBigDialog.value = false
                importPemCertificateLauncher.launch(MEME_TYPES)
            },
            onCancel = {
                openFileSizeBigDialog.value = false
            }
        )
    }


    LaunchedEffect(key1 = uploadState) {

        when (val state = uploadState) {
            is UploadState.NotStarted, is UploadState.InProgress -> Unit
            is UploadState.Success ->{
                // The refetch makes the new certificate and the new count appear. The reset lets
                // the next upload's Success count as a change.
                viewModel.fetch()
                viewModel.resetUploadCertificateState()
            }
            is UploadState.Error -> {
                viewModel.resetUploadCertificateState()
            }
        }
    }

    LaunchedEffect(key1 = deleteState) {

        when (val state = deleteState) {
            is DeleteState.NotStarted, is DeleteState.InProgress -> Unit
            is DeleteState.Success ->{
                // delay waits 2000 ms while deleteState is still Success, so the bottom sheet
                // keeps its success surface before the reset and refetch. If deleteState changes
                // during the wait, the effect's coroutine is cancelled and neither call runs.
                delay(2000)
                viewModel.resetDeleteState()
                viewModel.fetch()
            }
            is DeleteState.Error -> Unit

        }
    }

    // Replace asks for the delete with uploadNew = true and opens the picker in the same click,
    // without waiting on deleteState.
    ProCertificatesUploadPageContent(
        listState,
        deleteState,
        onManualUploadButtonClick = {
            importPemCertificateLauncher.launch(MEME_TYPES)
        },
        onReplaceButtonClick = {
            viewModel.deleteCertificate(it, uploadNew = true)
            importPemCertificateLauncher.launch(MEME_TYPES)
        },
        onDeleteButtonClick = {
            viewModel.deleteCertificate(it)
        },

        )

}


/**
 * Chooses the sheet from deleteState alone. InProgress and Success show status surfaces, while
 * NotStarted and Error both show the manual-upload button wired to the picker.
 */
@Composable
private fun ProCertificatesUploadPageBottomSheet(
    state: BottomSheetState,
    onButtonClick: () -> Unit,
) {
    when (val deleteState = state.deleteState) {
        is DeleteState.InProgress -> {
            InProgressBottomSheetSurface(auroraString(R.string.seschneidercharge_pro_certificate_deletion_in_progress))
        }
        is DeleteState.Success -> {
            SuccessBottomSheetSurface(auroraString(R.string.seschneidercharge_pro_certificate_deleted_success))
        }
        is DeleteState.NotStarted -> {
            SingleButtonBottomSheetSurface(
                auroraString(R.string.seschneidercharge_pro_manual_upload),
                onButtonClick,
                true,
            )
        }
        is DeleteState.Error -> {
            SingleButtonBottomSheetSurface(
                auroraString(R.string.seschneidercharge_pro_manual_upload),
                onButtonClick,
                true,
            )
        }
    }
}
/**
 * Stateless content. All actions go back to the page through the three callbacks.
 */
@Composable
private fun ProCertificatesUploadPageContent(
    listState: CertificateListState,
    deleteState: DeleteState,
    onManualUploadButtonClick: () -> Unit,
    onReplaceButtonClick: (Certificate) -> Unit,
    onDeleteButtonClick: (Certificate) -> Unit,
) {
    // valueOrEmpty supplies the list for every CertificateListState, so the title and cards render
    // whatever it yields while loading or after an error.
    val certificateList = listState.valueOrEmpty
    // A new BottomSheetState wraps deleteState on each recomposition, so the sheet always follows
    // the latest delete outcome.
    AnimatedBottomSheet(
        state = BottomSheetState(deleteState),
        content = {
            ProCertificatesUploadPageBottomSheet(
                state = it,
                onButtonClick = onManualUploadButtonClick,
            )
        },
    ) {
        SettingsPageContent(
            title = auroraString(R.string.seschneidercharge_setup_evlink_title),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = SEDimens.smallAltPadding),
                verticalArrangement = Arrangement.spacedBy(SEDimens.smallPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                LazyColumn(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    contentPadding = PaddingValues(vertical = SEDimens.smallPadding),
                    verticalArrangement = Arrangement.spacedBy(SEDimens.smallPadding),
                    horizontalAlignment = Alignment.Start,
                ) {
                    item {
                        // The count text is built twice with the same size: once inside the
                        // sentence and once as the word to colour. With 2 certificates both use 2,
                        // so colorWordInSentence receives the same text that appears in the
                        // sentence.
                        PageTitle(
                            text = auroraString(
                                R.string.seschneidercharge_pro_certificates_registered,
                                auroraString(
                                    R.string.seschneidercharge_pro_certificates_count,
                                    certificateList.size,
                                ),
                            ).colorWordInSentence(
                                word = auroraString(
                                    R.string.seschneidercharge_pro_certificates_count,
                                    certificateList.size,
                                ),
                            ),
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentPadding = PaddingValues(top = SEDimens.smallPadding),
                        )
                    }
                    // One card per index. Each card's callbacks capture its own certificate, so
                    // Replace or Delete acts on that entry.
                    items(certificateList.size) { index ->
                        val certificate = certificateList[index]
                        CertificateCard(
                            certificate = certificate,
                            onReplaceButtonClick = {
                                onReplaceButtonClick(certificate)
                            },
                            onDeleteButtonClick = {
                                onDeleteButtonClick(certificate)
                            },
                        )
                    }
                }
            }
        }

    }
}
/**
 * onDismissRequest does nothing, so the dialog closes only through the two buttons, whose
 * callbacks clear the page's flag.
 */
@Composable
fun popFileSizeBigDialog(
    onRetry: () -> Unit,
    onCancel: () -> Unit
) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = { onRetry() }
            ) {
                Text(auroraString(R.string.seschneidercharge_pro_manual_upload))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onCancel,
                colors = getDismissButtonColors()
            ) {
                Text(auroraString(R.string.seschneidercharge_pro_cancel))
            }
        },
        title = {
            Text(auroraString(R.string.seschneidercharge_pro_certificates_upload))
        },
        text = {
            Text(auroraString(R.string.seschneidercharge_pro_certificate_file_size_big))
        }
    )
}
