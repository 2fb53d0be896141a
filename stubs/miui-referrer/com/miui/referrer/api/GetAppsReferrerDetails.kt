// Stand-in for Xiaomi's GetApps install-referrer client (not served by Maven Central): the referrer details.
package com.miui.referrer.api

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val installVersion: String?
)
