/*
 * Koin definition building a DeviceInfo with a fixed app version name and code, plus the OS
 * release and model read from android.os.Build when the definition runs.
 */
package app.di.definitions

import android.os.Build
import app.mobile.android.client.data.remote.request.device.DeviceInfo
import app.util.CoroutineUtils
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object DeviceInfoFactory : Function2<Scope, DefinitionParameters, Any?> {
    // The first and fourth constructor parameters keep their default values.
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DeviceInfo(appVersionName = "2.7.0",
        appVersionCode = 21, osVersion = Build.VERSION.RELEASE, model = Build.MODEL,
        deviceId = CoroutineUtils.getDeviceIdentifier())
}
