/*
 * A marker interface with no members, which UrlRequestSpec implements.
 */
package app.download.request

interface RequestSpec
