/*
 * Marker interface with no members, implemented by RequestPermissionDialog.
 */
package app.main

interface RequestPermissionContract
