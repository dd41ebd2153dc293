/*
 * Holds one LiveData boolean, empty until first set, for subclasses; setState assigns value
 * directly, so it must run on the main thread.
 */
package app.chat.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class ToggleViewModel : ViewModel() {

    private val state = MutableLiveData<Boolean>()

    fun setState(value: Boolean) {
        state.value = value
    }

    fun getState(): LiveData<Boolean> {
        return state
    }
}
