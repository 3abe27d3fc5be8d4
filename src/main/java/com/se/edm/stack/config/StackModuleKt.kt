package com.se.edm.stack.config

import com.se.edm.stack.services.ServerServices
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every entry is a Koin single, so each definition runs once per Koin instance on first request,
 * and declaration order here does not matter.
 */
val stackModule: Module = module {
    single(definition = EdmServicesDefinition)
    single(definition = RefreshServiceDefinition)
    single(definition = LoggingOkHttpClientDefinition)
    single(definition = BleCoapServiceDefinition)
    single(definition = ConnectionProviderDefinition)
    // The explicit type binds ServerServicesImpl under ServerServices; without it,
    // scope.get<ServerServices>() in BleCoapServiceDefinition would not resolve.
    single<ServerServices>(definition = ServerServicesDefinition)
    single(definition = OkHttpClientDefinition)
    single(definition = CoapAdapterDefinition)
    single(definition = ProtocolHandlerDefinition)
    single(definition = PacketParserDefinition)
    single(definition = PacketBuilderDefinition)
    single(definition = ResponseMapperDefinition)
    single(definition = FrameCodecDefinition)
    single(definition = ChecksumDefinition)
    single(definition = ValidatorDefinition)
    single(definition = TransferStateDefinition)
    single(definition = NotifierDefinition)
}
