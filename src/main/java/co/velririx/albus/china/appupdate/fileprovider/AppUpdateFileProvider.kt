package co.velririx.albus.china.appupdate.fileprovider

import androidx.core.content.FileProvider

/**
 * ファイルを提供するroot pathや複緯線ルールを提供するProviderです。
 */
class AppUpdateFileProvider : FileProvider()
