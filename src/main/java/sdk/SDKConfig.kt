package sdk

import com.se.edm.stack.models.OkHttpAdapter

/** Where the API calls of the stack go, and through which transport. */
object SDKConfig {
    var serverUrl: String = ""
    lateinit var apiAdapter: OkHttpAdapter
}
