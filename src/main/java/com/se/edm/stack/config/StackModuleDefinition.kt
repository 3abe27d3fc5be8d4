/*
 * Fills a Koin Module with the stack's dependency definitions: 72 BeanDefinition objects in the
 * root scope, 71 declared Kind.Singleton and one declared Kind.Factory. Each definition names a
 * StackModuleDefinitionN.instance lambda, which Koin runs to build the object. Every Singleton
 * block takes the same three steps: build the definition, pass it with the module to
 * androidx.activity.a.q, then hand the result to module.c only when module.a() returns true. The
 * one Factory definition skips q and the a() check; it is wrapped in FactoryInstanceFactory and
 * goes to module.b. invoke keeps nothing between calls, so one shared instance serves every
 * caller.
 */
package com.se.edm.stack.config

import api.AuthApi
import api.ConfigurationApi
import api.ContainerApi
import api.DeviceApi
import api.FirmwareApi
import api.ServerApi
import api.SettingsApi
import api.SiteApi
import api.UserApi
import ble.BlePermissionChecker
import ble.BleScanner
import cloud.CloudGateway
import coap.CoapClient
import com.polidea.rxandroidble2.RxBleClient
import com.se.edm.stack.models.HttpResponseCode
import com.se.edm.stack.services.BLECoapService
import com.se.edm.stack.services.ConnectionProvider
import com.se.edm.stack.services.ContainerAccessor
import com.se.edm.stack.services.DeviceService
import com.se.edm.stack.services.ServerServices
import com.se.edm.stack.services.bluetooth.CoapOkHttpAdapter
import connection.ConnectionMonitor
import connection.ConnectionSettings
import connection.ConnectionStateStore
import containers.ContainerCache
import datasources.AlarmDataSource
import datasources.AssetReader
import datasources.ConfigurationDataSource
import datasources.ContainerDataSource
import datasources.DeviceDataSource
import datasources.EventDataSource
import datasources.FirmwareDataSource
import datasources.HistoryDataSource
import datasources.LogDataSource
import datasources.MeasurementDataSource
import datasources.NetworkDataSource
import datasources.ProductDataSource
import datasources.ReportDataSource
import datasources.ScheduleDataSource
import datasources.ServerDataSource
import datasources.SessionDataSource
import datasources.SettingsDataSource
import datasources.SiteDataSource
import datasources.TrendDataSource
import datasources.UserDataSource
import diagnostics.DiagnosticsCollector
import firmware.FirmwareUpdater
import kotlin.jvm.internal.Lambda
import logging.StackLogger
import managers.AuthManager
import managers.ConfigurationManager
import managers.ContainerManager
import managers.DeviceManager
import managers.FirmwareManager
import managers.ServerManager
import managers.SessionManager
import managers.SiteManager
import managers.SyncManager
import managers.TokenManager
import managers.UserManager
import mapping.ModelMapper
import measurements.MeasurementReader
import notifications.NotificationCenter
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import parsing.ResponseParser
import repositories.ConnectionRepository
import repositories.CountryRepository
import repositories.DeviceInfoRepository
import repositories.DeviceStateRepository
import repositories.ServerRepository
import repositories.SessionRepository
import repositories.SettingsRepository

/**
 * Module body of the stack: registers its singletons and one factory definition.
 */
internal class StackModuleDefinition : Lambda<Unit>(1), (Module) -> Unit {
  /**
   * Holds the one object through which this module body is used. invoke reads and writes no field
   * of the class, so sharing this instance between callers carries no state from one call into the
   * next.
   */
  companion object {
    /**
     * Typed as StackModuleDefinition, which is both a Kotlin Lambda of arity 1 and a (Module) ->
     * Unit. It can therefore be passed wherever a module body taking one Module argument is
     * expected; the arity 1 given to Lambda matches that single parameter.
     */
    val instance = StackModuleDefinition()
  }

  /**
   * Runs 72 blocks from top to bottom with no loop and no early exit. Each block keys one
   * definition by its primary type plus qualifier in the root scope, so the order of blocks does
   * not decide which definition a later lookup finds; it only fixes the order in which q, a(), c
   * and b are reached. An exception thrown by any of these calls stops the remaining blocks, so
   * the types after it never reach the module.
   */
  override fun invoke(module: Module) {
    // qualifier = null makes this the unnamed definition for SettingsRepository. secondaryTypes =
    // emptyList() binds it only under that primary class, so a lookup by an interface or supertype
    // of SettingsRepository will not find it. The definition argument,
    // StackModuleDefinition1.instance, is the lambda Koin runs to build the object. Every block
    // below repeats these fields; only primaryType, qualifier, definition and kind change.
    var definition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = SettingsRepository::class,
      qualifier = null,
      definition = StackModuleDefinition1.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    // The definition and the module both go into androidx.activity.a.q. Its result is kept only in
    // this local and reaches the module only through module.c below, so when module.a() returns
    // false the result is dropped without further use.
    var instanceFactory = androidx.activity.a.q(definition, module)
    // module.a() is called again in every Singleton block rather than once at the top, so each c
    // call depends on what a() returns at that moment. The Factory block further down is the only
    // place where no such check comes before the hand-over.
    if (module.a()) {
      module.c(instanceFactory)
    }
    // For the first fourteen blocks the local suffix and the lambda suffix agree, from definition2
    // with StackModuleDefinition2 up to definition14 with StackModuleDefinition14. Later stretches
    // break this pairing, so check it when adding a block.
    var definition2: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = SessionRepository::class,
      qualifier = null,
      definition = StackModuleDefinition2.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory2 = androidx.activity.a.q(definition2, module)
    if (module.a()) {
      module.c(instanceFactory2)
    }
    // ConnectionMonitor, ConnectionStateStore and ConnectionSettings get three separate
    // definitions with three separate lambdas. Each is keyed by its own class, so a request for
    // one of them never yields an object built for another.
    var definition3: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ConnectionMonitor::class,
      qualifier = null,
      definition = StackModuleDefinition3.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory3 = androidx.activity.a.q(definition3, module)
    if (module.a()) {
      module.c(instanceFactory3)
    }
    var definition4: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ConnectionStateStore::class,
      qualifier = null,
      definition = StackModuleDefinition4.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory4 = androidx.activity.a.q(definition4, module)
    if (module.a()) {
      module.c(instanceFactory4)
    }
    var definition5: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ConnectionSettings::class,
      qualifier = null,
      definition = StackModuleDefinition5.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory5 = androidx.activity.a.q(definition5, module)
    if (module.a()) {
      module.c(instanceFactory5)
    }
    var definition6: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = BlePermissionChecker::class,
      qualifier = null,
      definition = StackModuleDefinition6.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory6 = androidx.activity.a.q(definition6, module)
    if (module.a()) {
      module.c(instanceFactory6)
    }
    // RxBleClient is a type from the RxAndroidBle library, not from this stack. Defining it here
    // lets the stack's other lambdas request it from the container in the same way as the stack's
    // own types.
    var definition7: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = RxBleClient::class,
      qualifier = null,
      definition = StackModuleDefinition7.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory7 = androidx.activity.a.q(definition7, module)
    if (module.a()) {
      module.c(instanceFactory7)
    }
    var definition8: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = BleScanner::class,
      qualifier = null,
      definition = StackModuleDefinition8.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory8 = androidx.activity.a.q(definition8, module)
    if (module.a()) {
      module.c(instanceFactory8)
    }
    var definition9: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = HttpResponseCode::class,
      qualifier = null,
      definition = StackModuleDefinition9.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory9 = androidx.activity.a.q(definition9, module)
    if (module.a()) {
      module.c(instanceFactory9)
    }
    // ConnectionRepository, at StackModuleDefinition10, sits among the connection and BLE blocks.
    // The other repositories are spread over lambdas 1, 2, 42, 44, 45 and 49, so blocks are not
    // grouped by package, and a search for every repository has to scan the whole method.
    var definition10: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ConnectionRepository::class,
      qualifier = null,
      definition = StackModuleDefinition10.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory10 = androidx.activity.a.q(definition10, module)
    if (module.a()) {
      module.c(instanceFactory10)
    }
    var definition11: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = BLECoapService::class,
      qualifier = null,
      definition = StackModuleDefinition11.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory11 = androidx.activity.a.q(definition11, module)
    if (module.a()) {
      module.c(instanceFactory11)
    }
    var definition12: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ConnectionProvider::class,
      qualifier = null,
      definition = StackModuleDefinition12.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory12 = androidx.activity.a.q(definition12, module)
    if (module.a()) {
      module.c(instanceFactory12)
    }
    // CoapClient at definition13 is the last unqualified block before the single named definition
    // that follows.
    var definition13: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = CoapClient::class,
      qualifier = null,
      definition = StackModuleDefinition13.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory13 = androidx.activity.a.q(definition13, module)
    if (module.a()) {
      module.c(instanceFactory13)
    }
    // named("CloudHttpClient") builds a Koin string qualifier. Consumers must request xe.t with
    // this exact name, case included, to reach this definition. A plain request for xe.t carries a
    // null qualifier and does not match it. Renaming the string here without changing every
    // consumer leaves them without this definition.
    var cloudHttpClientQualifier = named("CloudHttpClient")
    // This is the only definition in the module with a non-null qualifier; every other block
    // passes qualifier = null and is found by class alone.
    var definition14: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = xe.t::class,
      qualifier = cloudHttpClientQualifier,
      definition = StackModuleDefinition14.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory14 = androidx.activity.a.q(definition14, module)
    if (module.a()) {
      module.c(instanceFactory14)
    }
    // From here the locals are named after their type, such as coapOkHttpAdapterDefinition, while
    // the lambda numbering continues from 15. Numbered locals return at definition15 further down,
    // so the same suffix refers to different lambdas in different parts of invoke.
    var coapOkHttpAdapterDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = CoapOkHttpAdapter::class,
      qualifier = null,
      definition = StackModuleDefinition15.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var coapOkHttpAdapterFactory = androidx.activity.a.q(coapOkHttpAdapterDefinition, module)
    if (module.a()) {
      module.c(coapOkHttpAdapterFactory)
    }
    // AuthApi opens a run of nine Api types, StackModuleDefinition16 through
    // StackModuleDefinition24, each a separate root-scope definition with its own lambda. No block
    // here covers more than one type, so adding another Api means adding a full block with a new
    // lambda.
    var authApiDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = AuthApi::class,
      qualifier = null,
      definition = StackModuleDefinition16.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var authApiFactory = androidx.activity.a.q(authApiDefinition, module)
    if (module.a()) {
      module.c(authApiFactory)
    }
    var serverApiDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ServerApi::class,
      qualifier = null,
      definition = StackModuleDefinition17.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var serverApiFactory = androidx.activity.a.q(serverApiDefinition, module)
    if (module.a()) {
      module.c(serverApiFactory)
    }
    var deviceApiDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = DeviceApi::class,
      qualifier = null,
      definition = StackModuleDefinition18.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var deviceApiFactory = androidx.activity.a.q(deviceApiDefinition, module)
    if (module.a()) {
      module.c(deviceApiFactory)
    }
    var containerApiDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ContainerApi::class,
      qualifier = null,
      definition = StackModuleDefinition19.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var containerApiFactory = androidx.activity.a.q(containerApiDefinition, module)
    if (module.a()) {
      module.c(containerApiFactory)
    }
    var firmwareApiDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = FirmwareApi::class,
      qualifier = null,
      definition = StackModuleDefinition20.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var firmwareApiFactory = androidx.activity.a.q(firmwareApiDefinition, module)
    if (module.a()) {
      module.c(firmwareApiFactory)
    }
    var userApiDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = UserApi::class,
      qualifier = null,
      definition = StackModuleDefinition21.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var userApiFactory = androidx.activity.a.q(userApiDefinition, module)
    if (module.a()) {
      module.c(userApiFactory)
    }
    var siteApiDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = SiteApi::class,
      qualifier = null,
      definition = StackModuleDefinition22.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var siteApiFactory = androidx.activity.a.q(siteApiDefinition, module)
    if (module.a()) {
      module.c(siteApiFactory)
    }
    var settingsApiDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = SettingsApi::class,
      qualifier = null,
      definition = StackModuleDefinition23.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var settingsApiFactory = androidx.activity.a.q(settingsApiDefinition, module)
    if (module.a()) {
      module.c(settingsApiFactory)
    }
    var configurationApiDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ConfigurationApi::class,
      qualifier = null,
      definition = StackModuleDefinition24.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var configurationApiFactory = androidx.activity.a.q(configurationApiDefinition, module)
    if (module.a()) {
      module.c(configurationApiFactory)
    }
    // CloudGateway uses StackModuleDefinition25 and sits between the Api run and the manager run.
    // Its key is unqualified, so it does not involve the CloudHttpClient name attached to xe.t
    // above.
    var cloudGatewayDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = CloudGateway::class,
      qualifier = null,
      definition = StackModuleDefinition25.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var cloudGatewayFactory = androidx.activity.a.q(cloudGatewayDefinition, module)
    if (module.a()) {
      module.c(cloudGatewayFactory)
    }
    // AuthManager opens ten manager definitions, StackModuleDefinition26 through
    // StackModuleDefinition35. SyncManager, also from the managers package, is defined much later
    // with StackModuleDefinition50, so a search for every manager has to look past this run.
    var authManagerDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = AuthManager::class,
      qualifier = null,
      definition = StackModuleDefinition26.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var authManagerFactory = androidx.activity.a.q(authManagerDefinition, module)
    if (module.a()) {
      module.c(authManagerFactory)
    }
    var sessionManagerDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = SessionManager::class,
      qualifier = null,
      definition = StackModuleDefinition27.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var sessionManagerFactory = androidx.activity.a.q(sessionManagerDefinition, module)
    if (module.a()) {
      module.c(sessionManagerFactory)
    }
    var deviceManagerDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = DeviceManager::class,
      qualifier = null,
      definition = StackModuleDefinition28.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var deviceManagerFactory = androidx.activity.a.q(deviceManagerDefinition, module)
    if (module.a()) {
      module.c(deviceManagerFactory)
    }
    var containerManagerDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ContainerManager::class,
      qualifier = null,
      definition = StackModuleDefinition29.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var containerManagerFactory = androidx.activity.a.q(containerManagerDefinition, module)
    if (module.a()) {
      module.c(containerManagerFactory)
    }
    var siteManagerDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = SiteManager::class,
      qualifier = null,
      definition = StackModuleDefinition30.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var siteManagerFactory = androidx.activity.a.q(siteManagerDefinition, module)
    if (module.a()) {
      module.c(siteManagerFactory)
    }
    var userManagerDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = UserManager::class,
      qualifier = null,
      definition = StackModuleDefinition31.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var userManagerFactory = androidx.activity.a.q(userManagerDefinition, module)
    if (module.a()) {
      module.c(userManagerFactory)
    }
    var serverManagerDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ServerManager::class,
      qualifier = null,
      definition = StackModuleDefinition32.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var serverManagerFactory = androidx.activity.a.q(serverManagerDefinition, module)
    if (module.a()) {
      module.c(serverManagerFactory)
    }
    var firmwareManagerDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = FirmwareManager::class,
      qualifier = null,
      definition = StackModuleDefinition33.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var firmwareManagerFactory = androidx.activity.a.q(firmwareManagerDefinition, module)
    if (module.a()) {
      module.c(firmwareManagerFactory)
    }
    var configurationManagerDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ConfigurationManager::class,
      qualifier = null,
      definition = StackModuleDefinition34.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var configurationManagerFactory = androidx.activity.a.q(configurationManagerDefinition, module)
    if (module.a()) {
      module.c(configurationManagerFactory)
    }
    var tokenManagerDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = TokenManager::class,
      qualifier = null,
      definition = StackModuleDefinition35.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var tokenManagerFactory = androidx.activity.a.q(tokenManagerDefinition, module)
    if (module.a()) {
      module.c(tokenManagerFactory)
    }
    // ContainerAccessor and ContainerCache are two distinct keys with two lambdas, 36 and 37.
    // Neither lists the other in secondaryTypes, so the container does not bind them as aliases of
    // one definition.
    var containerAccessorDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ContainerAccessor::class,
      qualifier = null,
      definition = StackModuleDefinition36.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var containerAccessorFactory = androidx.activity.a.q(containerAccessorDefinition, module)
    if (module.a()) {
      module.c(containerAccessorFactory)
    }
    var containerCacheDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ContainerCache::class,
      qualifier = null,
      definition = StackModuleDefinition37.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var containerCacheFactory = androidx.activity.a.q(containerCacheDefinition, module)
    if (module.a()) {
      module.c(containerCacheFactory)
    }
    var notificationCenterDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = NotificationCenter::class,
      qualifier = null,
      definition = StackModuleDefinition38.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var notificationCenterFactory = androidx.activity.a.q(notificationCenterDefinition, module)
    if (module.a()) {
      module.c(notificationCenterFactory)
    }
    // FirmwareUpdater at StackModuleDefinition39 is separate from FirmwareApi at 20,
    // FirmwareManager at 33 and FirmwareDataSource at 54. Each firmware type has its own key, so
    // replacing how one of them is built touches only its own block.
    var firmwareUpdaterDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = FirmwareUpdater::class,
      qualifier = null,
      definition = StackModuleDefinition39.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var firmwareUpdaterFactory = androidx.activity.a.q(firmwareUpdaterDefinition, module)
    if (module.a()) {
      module.c(firmwareUpdaterFactory)
    }
    var diagnosticsCollectorDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = DiagnosticsCollector::class,
      qualifier = null,
      definition = StackModuleDefinition40.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var diagnosticsCollectorFactory = androidx.activity.a.q(diagnosticsCollectorDefinition, module)
    if (module.a()) {
      module.c(diagnosticsCollectorFactory)
    }
    var measurementReaderDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = MeasurementReader::class,
      qualifier = null,
      definition = StackModuleDefinition41.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var measurementReaderFactory = androidx.activity.a.q(measurementReaderDefinition, module)
    if (module.a()) {
      module.c(measurementReaderFactory)
    }
    // DeviceInfoRepository (42), DeviceService (43) and DeviceStateRepository (44) come in lambda
    // order. DeviceService is the only one of the three from the services package, but it is bound
    // the same way as the repositories on either side.
    var deviceInfoRepositoryDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = DeviceInfoRepository::class,
      qualifier = null,
      definition = StackModuleDefinition42.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var deviceInfoRepositoryFactory = androidx.activity.a.q(deviceInfoRepositoryDefinition, module)
    if (module.a()) {
      module.c(deviceInfoRepositoryFactory)
    }
    var deviceServiceDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = DeviceService::class,
      qualifier = null,
      definition = StackModuleDefinition43.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var deviceServiceFactory = androidx.activity.a.q(deviceServiceDefinition, module)
    if (module.a()) {
      module.c(deviceServiceFactory)
    }
    // DeviceStateRepository, with StackModuleDefinition44, is the last block whose local is named
    // after its type; the block after it goes back to numbered locals.
    var deviceStateRepositoryDefinition: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = DeviceStateRepository::class,
      qualifier = null,
      definition = StackModuleDefinition44.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var deviceStateRepositoryFactory = androidx.activity.a.q(deviceStateRepositoryDefinition, module)
    if (module.a()) {
      module.c(deviceStateRepositoryFactory)
    }
    // The numbered locals resume at definition15, but the lambda is StackModuleDefinition45. From
    // here to the end the lambda number is the local suffix plus 30: definition20 pairs with
    // StackModuleDefinition50, definition40 with StackModuleDefinition70 and definition42 with
    // StackModuleDefinition72. instanceFactory15 to instanceFactory40 keep the same suffixes as
    // their definitions.
    var definition15: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ServerRepository::class,
      qualifier = null,
      definition = StackModuleDefinition45.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory15 = androidx.activity.a.q(definition15, module)
    if (module.a()) {
      module.c(instanceFactory15)
    }
    // ServerServices (46) follows ServerRepository (45). With ServerApi (17), ServerManager (32)
    // and ServerDataSource (53) that makes five server-related keys, each built by its own lambda
    // and resolved separately.
    var definition16: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ServerServices::class,
      qualifier = null,
      definition = StackModuleDefinition46.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory16 = androidx.activity.a.q(definition16, module)
    if (module.a()) {
      module.c(instanceFactory16)
    }
    var definition17: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = UserDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition47.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory17 = androidx.activity.a.q(definition17, module)
    if (module.a()) {
      module.c(instanceFactory17)
    }
    var definition18: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = DeviceDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition48.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory18 = androidx.activity.a.q(definition18, module)
    if (module.a()) {
      module.c(instanceFactory18)
    }
    var definition19: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = CountryRepository::class,
      qualifier = null,
      definition = StackModuleDefinition49.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory19 = androidx.activity.a.q(definition19, module)
    if (module.a()) {
      module.c(instanceFactory19)
    }
    // SyncManager, at StackModuleDefinition50, is placed among repositories and data sources
    // rather than with the other managers. Lookup is by class, so moving this block changes only
    // the order of calls, not which definition answers a request for SyncManager.
    var definition20: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = SyncManager::class,
      qualifier = null,
      definition = StackModuleDefinition50.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory20 = androidx.activity.a.q(definition20, module)
    if (module.a()) {
      module.c(instanceFactory20)
    }
    // EventDataSource starts a run of eighteen blocks, lambdas 51 through 68, all from the
    // datasources package. Seventeen are DataSource types; AssetReader at 57 is not.
    // UserDataSource and DeviceDataSource from the same package appear earlier, at 47 and 48.
    var definition21: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = EventDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition51.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory21 = androidx.activity.a.q(definition21, module)
    if (module.a()) {
      module.c(instanceFactory21)
    }
    var definition22: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ProductDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition52.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory22 = androidx.activity.a.q(definition22, module)
    if (module.a()) {
      module.c(instanceFactory22)
    }
    var definition23: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ServerDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition53.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory23 = androidx.activity.a.q(definition23, module)
    if (module.a()) {
      module.c(instanceFactory23)
    }
    var definition24: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = FirmwareDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition54.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory24 = androidx.activity.a.q(definition24, module)
    if (module.a()) {
      module.c(instanceFactory24)
    }
    var definition25: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = SessionDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition55.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory25 = androidx.activity.a.q(definition25, module)
    if (module.a()) {
      module.c(instanceFactory25)
    }
    var definition26: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = AlarmDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition56.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory26 = androidx.activity.a.q(definition26, module)
    if (module.a()) {
      module.c(instanceFactory26)
    }
    var definition27: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = AssetReader::class,
      qualifier = null,
      definition = StackModuleDefinition57.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory27 = androidx.activity.a.q(definition27, module)
    if (module.a()) {
      module.c(instanceFactory27)
    }
    var definition28: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ContainerDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition58.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory28 = androidx.activity.a.q(definition28, module)
    if (module.a()) {
      module.c(instanceFactory28)
    }
    var definition29: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = SiteDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition59.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory29 = androidx.activity.a.q(definition29, module)
    if (module.a()) {
      module.c(instanceFactory29)
    }
    var definition30: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = SettingsDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition60.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory30 = androidx.activity.a.q(definition30, module)
    if (module.a()) {
      module.c(instanceFactory30)
    }
    // MeasurementDataSource (61) and MeasurementReader (41, from the measurements package) are
    // separate definitions. Neither is listed as a secondary type of the other, so a request for
    // one is not answered by the other's definition.
    var definition31: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = MeasurementDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition61.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory31 = androidx.activity.a.q(definition31, module)
    if (module.a()) {
      module.c(instanceFactory31)
    }
    var definition32: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = HistoryDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition62.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory32 = androidx.activity.a.q(definition32, module)
    if (module.a()) {
      module.c(instanceFactory32)
    }
    var definition33: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = LogDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition63.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory33 = androidx.activity.a.q(definition33, module)
    if (module.a()) {
      module.c(instanceFactory33)
    }
    var definition34: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ScheduleDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition64.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory34 = androidx.activity.a.q(definition34, module)
    if (module.a()) {
      module.c(instanceFactory34)
    }
    var definition35: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ConfigurationDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition65.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory35 = androidx.activity.a.q(definition35, module)
    if (module.a()) {
      module.c(instanceFactory35)
    }
    var definition36: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ReportDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition66.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory36 = androidx.activity.a.q(definition36, module)
    if (module.a()) {
      module.c(instanceFactory36)
    }
    var definition37: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = TrendDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition67.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory37 = androidx.activity.a.q(definition37, module)
    if (module.a()) {
      module.c(instanceFactory37)
    }
    // NetworkDataSource, at StackModuleDefinition68, ends the datasources run; the blocks after it
    // move on to parsing and mapping types.
    var definition38: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = NetworkDataSource::class,
      qualifier = null,
      definition = StackModuleDefinition68.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory38 = androidx.activity.a.q(definition38, module)
    if (module.a()) {
      module.c(instanceFactory38)
    }
    // ResponseParser (69) and ModelMapper (70) are the last two Singleton blocks before the
    // Factory block, and both still go through q and the a() check.
    var definition39: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ResponseParser::class,
      qualifier = null,
      definition = StackModuleDefinition69.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory39 = androidx.activity.a.q(definition39, module)
    if (module.a()) {
      module.c(instanceFactory39)
    }
    var definition40: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = ModelMapper::class,
      qualifier = null,
      definition = StackModuleDefinition70.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory40 = androidx.activity.a.q(definition40, module)
    if (module.a()) {
      module.c(instanceFactory40)
    }
    // The only definition of kind Factory: a new instance per request
    var definition41: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = com.squareup.moshi.k::class,
      qualifier = null,
      definition = StackModuleDefinition71.instance,
      kind = Kind.Factory,
      secondaryTypes = emptyList(),
    )
    // Unlike every other block, the instance factory here is built directly as a Koin
    // FactoryInstanceFactory around definition41 rather than taken from androidx.activity.a.q.
    // This pairs the definition's Kind.Factory with the Koin class made for that kind.
    var factoryInstanceFactory = FactoryInstanceFactory(
      beanDefinition = definition41,
    )
    // module.b receives it with no module.a() check, so on every invoke this definition for
    // com.squareup.moshi.k is handed over whatever a() would return. It also goes to b, whereas
    // every Singleton result goes to c.
    module.b(factoryInstanceFactory)
    // StackLogger is the last definition, after the Factory block. The Factory block used the
    // local factoryInstanceFactory, so the numbered instance-factory names fall one behind here:
    // definition42 pairs with instanceFactory41 and StackModuleDefinition72.
    var definition42: BeanDefinition<*> = BeanDefinition(
      scopeQualifier = ScopeRegistry.rootScopeQualifier,
      primaryType = StackLogger::class,
      qualifier = null,
      definition = StackModuleDefinition72.instance,
      kind = Kind.Singleton,
      secondaryTypes = emptyList(),
    )
    var instanceFactory41 = androidx.activity.a.q(definition42, module)
    // This last check and hand-over match every other Singleton block. When it returns, invoke
    // ends, with 71 definitions having gone through q and one through FactoryInstanceFactory.
    if (module.a()) {
      module.c(instanceFactory41)
    }
  }
}
