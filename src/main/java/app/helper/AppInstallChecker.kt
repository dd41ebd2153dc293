/*
 * Checks through PackageManager whether an installed package is enabled, and returns false when it
 * is not installed; the other constructor values are only held.
 */
package app.helper

import android.content.Context
import android.content.pm.PackageManager

class AppInstallChecker(private val context: Context, val versionCode: Int, versionName: String, val apkFileName: String) {
    fun isPackageEnabled(name: String): Boolean {
        var enabled = false
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(name, 0)
            enabled = applicationInfo.enabled
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return enabled
    }
}
