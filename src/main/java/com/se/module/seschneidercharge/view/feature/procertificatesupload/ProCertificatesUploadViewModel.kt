/*
 * Manages certificates stored either on the charger through the repository or in a cloud device's
 * configuration, with deviceConfigId choosing which. It exposes four StateFlows: the list, the
 * check of a picked file, the upload and the delete. fetch and every write go through read, which
 * picks the target. Writes send the whole list, built from the last fetched list, so an upload
 * needs an earlier successful fetch. importCertificate only checks a file, and its ImportSuccess
 * certificate is what uploadCertificate then sends. For a replace, the delete's job is stored and
 * the next upload waits for it.
 */
package com.se.module.seschneidercharge.view.feature.procertificatesupload

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seevcharger.helper.isX509Certificate
import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.data.SchneiderChargeProRetrofitApi
import com.se.module.seschneidercharge.data.cloud.CloudApi
import com.se.module.seschneidercharge.helper.catchError
import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.entity.Certificate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

data class CertificateList(val certificateList: List<Certificate>)

sealed class CertificateListState {
    object NotStarted : CertificateListState()
    object Loading : CertificateListState()
    data class Success(val certificateList: CertificateList) : CertificateListState()
    data class Error(val cause: ErrorCause) : CertificateListState()

    /**
     * The list when the state is Success, otherwise empty; import and delete read the list through
     * this, so in any other state they see no certificates.
     */
    val valueOrEmpty: List<Certificate>
        get() = (this as? Success)?.certificateList?.certificateList.orEmpty()
}

/** The picked file's check. */
sealed class CertificateState {
    object Default : CertificateState()
    object Loading : CertificateState()
    object FileExist : CertificateState()
    object ImportFail : CertificateState()
    object FileExtensionNotAllowed : CertificateState()
    object FileSizeBig : CertificateState()
    data class ImportSuccess(val file: Certificate) : CertificateState()
}

sealed class UploadState {
    object NotStarted : UploadState()
    object InProgress : UploadState()
    object Success : UploadState()
    object Error : UploadState()
}

sealed class DeleteState {
    object NotStarted : DeleteState()
    object InProgress : DeleteState()
    object Success : DeleteState()
    object Error : DeleteState()
}

data class BottomSheetState(val deleteState: DeleteState)

/** Largest certificate file accepted, in bytes. */
const val MAX_CERTIFICATE_SIZE = 16 * 1024

/**
 * Compared with the lowercased text after the file name's last dot, so CERT.PEM passes, while a
 * name without a dot gives an empty extension and fails.
 */
private val CERTIFICATE_EXTENSIONS = listOf("pem", "crt", "cer", "der")

/**
 * The supervision certificates: list, import a file, upload, delete. They are those of the picked
 * cloud device's configuration, or with none picked, the charger's.
 */
class ProCertificatesUploadViewModel(
    private val contentResolver: ContentResolver,
    private val repository: Repository,
    private val cloud: () -> CloudApi
) : ViewModel() {
    // Null means the charger, and a value means the cloud device with that configuration id. fetch
    // and uploadCertificate set it, and read uses it for every later call, deletes included.
    private var deviceConfigId: String? = null
    /** The delete of a Replace, which the upload of the new file waits for. */
    private var replaced: Job? = null

    private val _state = MutableStateFlow<CertificateListState>(CertificateListState.NotStarted)
    val state: StateFlow<CertificateListState> = _state
    private val _certificateState = MutableStateFlow<CertificateState>(CertificateState.Default)
    val certificateState: StateFlow<CertificateState> = _certificateState
    private val _uploadState = MutableStateFlow<UploadState>(UploadState.NotStarted)
    val uploadState: StateFlow<UploadState> = _uploadState
    private val _deleteState = MutableStateFlow<DeleteState>(DeleteState.NotStarted)
    val deleteState: StateFlow<DeleteState> = _deleteState

    // Defaulting to the stored id, a call without arguments fetches again from the same target,
    // while an explicit null switches to the charger. The id is stored before the coroutine
    // starts.
    fun fetch(deviceConfigId: String? = this.deviceConfigId) {
        this.deviceConfigId = deviceConfigId
        viewModelScope.launch {
            // For a cloud device, a configuration without certificates gives an empty list. Each
            // Resource emission maps to the list state of the same kind.
            read({ it.getCertificates() }, { getCertificates(it).certificates.orEmpty() }).collect {
                _state.value = when (it) {
                    is Resource.Loading -> CertificateListState.Loading
                    is Resource.Success -> CertificateListState.Success(CertificateList(it.value))
                    is Resource.Error -> CertificateListState.Error(it.cause)
                }
            }
        }
    }

    /** Reads the picked file and checks it: extension, size, not already there, an X.509 certificate. */
    fun importCertificate(uri: Uri) {
        // The name query and the file read below run on the calling thread, not in a coroutine.
        _certificateState.value = CertificateState.Loading
        // The provider's display name is preferred. Without a row, the URI's last path segment is
        // used, or an empty name, which then fails the extension check.
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
        // runCatching turns a failed open or read into null, as does a provider that returns no
        // stream; the whole file is read before the size check.
        val bytes = runCatching { contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
        // The checks run in order and the first match wins: a 20000-byte notes.txt gives
        // FileExtensionNotAllowed, not FileSizeBig. The duplicate check compares names with the
        // last fetched list only.
        _certificateState.value = when {
            name.substringAfterLast('.', "").lowercase() !in CERTIFICATE_EXTENSIONS -> CertificateState.FileExtensionNotAllowed
            bytes == null -> CertificateState.ImportFail
            bytes.size > MAX_CERTIFICATE_SIZE -> CertificateState.FileSizeBig
            _state.value.valueOrEmpty.any { it.name == name } -> CertificateState.FileExist
            // A new stream over the same bytes is made for the certificate check.
            !isX509Certificate(bytes.inputStream()) -> CertificateState.ImportFail
            else -> CertificateState.ImportSuccess(Certificate(name, certificateText(bytes)))
        }
    }

    /** Adds the certificate to the list of the device [deviceConfigId] being configured (null: the charger). */
    fun uploadCertificate(file: Certificate, deviceConfigId: String?) {
        // Storing the id makes later fetches without argument and later deletes use the same
        // target.
        this.deviceConfigId = deviceConfigId
        viewModelScope.launch {
            _uploadState.value = UploadState.InProgress
            // For a replace, waits until the pending delete ends, so the list read next already
            // lacks the removed certificate. A job that has already finished returns at once.
            replaced?.join()
            val current = _state.value as? CertificateListState.Success
            // Without a Success list from an earlier fetch it fails without writing. Otherwise a
            // list [a, b] and file c writes [a, b, c]. The list state itself is not updated here.
            _uploadState.value = if (current != null && putList(current.valueOrEmpty + file)) UploadState.Success else UploadState.Error
        }
    }

    /** With [uploadNew] (Replace), the new file then uploaded goes to the list without [certificate]. */
    fun deleteCertificate(certificate: Certificate, uploadNew: Boolean = false) {
        val job = viewModelScope.launch {
            _deleteState.value = DeleteState.InProgress
            // Removal goes by equality, so a certificate not in the list leaves it unchanged, and
            // the same list is written back.
            val remaining = _state.value.valueOrEmpty - certificate
            val done = putList(remaining)
            // Only for a replace does the list state become the remaining certificates, which the
            // waiting upload then appends to; a plain delete leaves the list state as it was.
            if (done && uploadNew) _state.value = CertificateListState.Success(CertificateList(remaining))
            _deleteState.value = if (done) DeleteState.Success else DeleteState.Error
        }
        // Stored so that the next uploadCertificate joins this delete before building its list.
        if (uploadNew) replaced = job
    }

    /** The certificate as PEM text: a binary DER file (an ASN.1 sequence) is wrapped as PEM. */
    private fun certificateText(bytes: ByteArray): String =
        if (bytes.firstOrNull() != 0x30.toByte()) String(bytes)
        else "-----BEGIN CERTIFICATE-----\n" +
            Base64.encodeToString(bytes, Base64.NO_WRAP).chunked(64).joinToString("\n") +
            "\n-----END CERTIFICATE-----\n"

    // Collects the whole flow and keeps only the last emission's outcome, so Loading then Success
    // gives true and Loading then Error gives false.
    private suspend fun putList(certificates: List<Certificate>): Boolean {
        var done = false
        // On the charger the list is sent as is. On a cloud device the configuration is read first
        // and written back with its certificates key replaced, so its other keys are kept.
        read({ it.putCertificates(certificates) }, { id ->
            putConfiguration(id, getConfiguration(id) + ("certificates" to certificates))
        }).collect { done = it is Resource.Success }
        return done
    }

    /** One read or write of the certificates, on the picked cloud device or else on the charger. */
    private fun <T> read(charger: suspend (SchneiderChargeProRetrofitApi) -> T, device: suspend CloudApi.(String) -> T): Flow<Resource<T>> {
        // With no device picked, the repository's read is returned. Otherwise a flow emits
        // Loading, then Success with the cloud call's result, and is passed through catchError.
        val id = deviceConfigId ?: return repository.read(charger)
        return flow<Resource<T>> {
            emit(Resource.Loading)
            emit(Resource.Success(cloud().device(id)))
        }.catchError()
    }

    // Each reset returns one flow to its starting value.
    fun resetState() { _state.value = CertificateListState.NotStarted }
    fun resetCertificateState() { _certificateState.value = CertificateState.Default }
    fun resetUploadCertificateState() { _uploadState.value = UploadState.NotStarted }
    fun resetDeleteState() { _deleteState.value = DeleteState.NotStarted }
}
