/*
 * Singleton that answers whether a package is whitelisted by looking it up in AppWhiteRepository,
 * and on request starts a refresh of the whitelist through the shared WhiteViewModel.
 */
package com.lorvirel.appstore.utils.whitelist

import com.lorvirel.appstore.architecture.db.AppWhiteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WhiteListManager {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WhiteListManager()
        }
    }

    fun getWhiteViewModel() = WhiteViewModel.instance

    fun isInWhiteList(pkgName:String):Boolean{
        if(pkgName.isNullOrEmpty()) return false
        val whiteApp = AppWhiteRepository.instance.findByPackage(pkgName)
        return whiteApp!=null
    }

    /**
     * Launches on the main dispatcher, and nothing is requested when netInit is false.
     */
    fun loadData(netInit:Boolean){
        CoroutineScope(Dispatchers.Main).launch {
            if(netInit)
                getWhiteViewModel().requestWhiteList()
        }
    }

}
