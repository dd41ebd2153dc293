/*
 * Wraps a single URL string as a RequestSpec.
 */
package app.download.request

class UrlRequestSpec(val url: String) : RequestSpec
