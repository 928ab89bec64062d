package com.lorvirel.appstore.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvirel.appstore.architecture.db.MessageDao
import com.lorvirel.appstore.architecture.db.entity.MessageInfo
import com.lorvirel.appstore.base.PagingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The message box's list, read from MessageDao; with the readable filter only unread messages. */
class MessageViewModel : PagingViewModel<MessageInfo>() {

    private var readableFilter: Boolean? = null

    fun getMessageList(): MutableLiveData<List<MessageInfo>> = dataLiveData

    fun setReadableFilter(filter: Boolean) {
        readableFilter = filter
    }

    fun isReadableFilter(): Boolean? = readableFilter

    fun loadMessages() {
        launch {
            dataLiveData.value = withContext(Dispatchers.IO) {
                MessageDao.instance.getMessages(readableFilter == true)
            }
        }
    }
}
