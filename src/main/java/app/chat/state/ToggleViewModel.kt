package app.chat.state

import androidx.lifecycle.LiveData
import j.p.b0
import j.p.j0

abstract class ToggleViewModel : j0() {

    private val state = b0<Boolean>()

    fun setState(value: Boolean) {
        state.b(value)
    }

    fun getState(): LiveData<Boolean> {
        return state
    }
}
