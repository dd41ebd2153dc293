package app.chat.state.share

import androidx.lifecycle.ViewModel

/**
 * A view model that ViewModelFactory can build; it holds no state of its own.
 */
class TokenService : ViewModel()
