package com.se.module.seschneidercharge.view.feature.procertificatesupload

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.seevcharger.helper.isX509Certificate
import com.se.module.seschneidercharge.data.Repository
import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.entity.Certificate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class CertificateList(val certificateList: List<Certificate>)

sealed class CertificateListState {
    object NotStarted : CertificateListState()
    object Loading : CertificateListState()
    data class Success(val certificateList: CertificateList) : CertificateListState()
    data class Error(val cause: ErrorCause) : CertificateListState()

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

private val CERTIFICATE_EXTENSIONS = listOf("pem", "crt", "cer", "der")

/** The charger's supervision certificates: list, import a file, upload, delete. */
class ProCertificatesUploadViewModel(
    private val contentResolver: ContentResolver,
    private val repository: Repository
) : ViewModel() {
    private val _state = MutableStateFlow<CertificateListState>(CertificateListState.NotStarted)
    val state: StateFlow<CertificateListState> = _state
    private val _certificateState = MutableStateFlow<CertificateState>(CertificateState.Default)
    val certificateState: StateFlow<CertificateState> = _certificateState
    private val _uploadState = MutableStateFlow<UploadState>(UploadState.NotStarted)
    val uploadState: StateFlow<UploadState> = _uploadState
    private val _deleteState = MutableStateFlow<DeleteState>(DeleteState.NotStarted)
    val deleteState: StateFlow<DeleteState> = _deleteState

    fun fetch() {
        viewModelScope.launch {
            repository.read { it.getCertificates() }.collect {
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
        _certificateState.value = CertificateState.Loading
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
        val bytes = runCatching { contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
        _certificateState.value = when {
            name.substringAfterLast('.', "").lowercase() !in CERTIFICATE_EXTENSIONS -> CertificateState.FileExtensionNotAllowed
            bytes == null -> CertificateState.ImportFail
            bytes.size > MAX_CERTIFICATE_SIZE -> CertificateState.FileSizeBig
            _state.value.valueOrEmpty.any { it.name == name } -> CertificateState.FileExist
            !isX509Certificate(bytes.inputStream()) -> CertificateState.ImportFail
            else -> CertificateState.ImportSuccess(Certificate(name, String(bytes)))
        }
    }

    /** Adds the certificate to the charger's list (the charger of the device [deviceConfigId] being configured). */
    fun uploadCertificate(file: Certificate, deviceConfigId: String?) {
        viewModelScope.launch {
            _uploadState.value = UploadState.InProgress
            _uploadState.value = putList(_state.value.valueOrEmpty + file).let { if (it) UploadState.Success else UploadState.Error }
        }
    }

    fun deleteCertificate(certificate: Certificate, uploadNew: Boolean = false) {
        viewModelScope.launch {
            _deleteState.value = DeleteState.InProgress
            _deleteState.value = putList(_state.value.valueOrEmpty - certificate).let { if (it) DeleteState.Success else DeleteState.Error }
        }
    }

    private suspend fun putList(certificates: List<Certificate>): Boolean {
        var done = false
        repository.read { it.putCertificates(certificates) }.collect { done = it is Resource.Success }
        return done
    }

    fun resetState() { _state.value = CertificateListState.NotStarted }
    fun resetCertificateState() { _certificateState.value = CertificateState.Default }
    fun resetUploadCertificateState() { _uploadState.value = UploadState.NotStarted }
    fun resetDeleteState() { _deleteState.value = DeleteState.NotStarted }
}
