package app.host

interface VersionInfo {
    /**
     * 获取最小 SDK 版本
     */
    val minSdkVersion: Int

    /**
     * 获取目标 SDK 版本
     */
    val targetSdkVersion: Int

    /**
     * 获取版本号
     */
    val buildNumber: Int

    /**
     * 获取版本号
     */
    val versionCode: Int
}
