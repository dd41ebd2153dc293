package app.util

import android.net.Uri

/**
 * The index-th part of this Uri, counting the host as part 0 and the path segments after it as
 * 1, 2 and so on: albus://information gives "information" at 0, and
 * https://deeplink.example/information gives it at 1. Null when there is no such part.
 */
fun Uri.getUriQueryParam(index: Int): String? =
    (listOfNotNull(host) + pathSegments).getOrNull(index)
