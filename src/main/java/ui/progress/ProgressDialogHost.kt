/*
 * Marker type through which UploadProgressDialog's observers hold their dialog.
 */
package ui.progress

interface ProgressDialogHost
