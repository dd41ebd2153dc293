/*
 * Holds permissionState, which stays null until reset() sets it to false or confirm() sets it to
 * true; RequestPermissionDialog calls confirm() on tap.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RequestPermissionViewModel : ViewModel() {

    private val _permissionState = MutableLiveData<Boolean>()
    val permissionState: LiveData<Boolean> get() = _permissionState

    fun reset() {
        _permissionState.value = false
    }

    fun confirm() {
        _permissionState.value = true
    }
}
