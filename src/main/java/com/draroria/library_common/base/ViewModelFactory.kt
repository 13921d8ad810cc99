/*
 * Creates any requested ViewModel reflectively through its public no-argument constructor, as
 * KBaseFragment uses it.
 */
package com.draroria.library_common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.NewInstanceFactory()  {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.newInstance()

    }
}
