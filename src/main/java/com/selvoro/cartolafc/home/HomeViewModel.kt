package com.selvoro.cartolafc.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.auth.Auth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Home's state that outlives the activity. Confirming the exit dialog signs the user out; the
 * returned job lets home wait for it before it leaves.
 */
class HomeViewModel : ViewModel() {

    fun onExitConfirmed(): Job = viewModelScope.launch(Dispatchers.IO) {
        Auth.AuthHolder.instance.logout()
    }
}
