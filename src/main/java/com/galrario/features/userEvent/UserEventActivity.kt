package com.galrario.features.userEvent

import android.os.Bundle
import app.base.BaseActivity
import app.base.ResultHandler
import com.galrario.R
import com.galrario.data.remote.models.user.event.UserEventType
import app.databinding.UserEventBinding
import app.util.eventmap.InfoDialogModel
import app.navigation.SimpleNavigation
import app.list.ObservableModel
import com.yubico.yubikit.android.ui.CallbackRunnable
import kotlin.reflect.KClass

class UserEventActivity: BaseActivity(), ResultHandler {

    override val layoutResId: Int
        get() = R.layout.activity_user_event
    override val viewModelClass: KClass<UserEventViewModel>
        get() = UserEventViewModel::class

    override val screenName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // load the event named in the extras
        val id = intent.extras?.getString("event_id")
        id?.let {
            // The lookup runs on the disk executor: it keeps the event on the view model and
            // publishes the event's information for onResult.
            (viewModel as UserEventViewModel).appExecutors.diskIO.execute(CallbackRunnable(viewModel as UserEventViewModel, it, 8))
        } ?: run {
            // missing event id, leave the user event screen
            (viewModel as UserEventViewModel).navigate(SimpleNavigation(3))
        }
    }

    override fun onContentBound() {
        // informational dialog
        (binding as UserEventBinding).setViewModel(viewModel as UserEventViewModel)
    }

    override fun onResult(model: ObservableModel) {
        val result = model as InfoDialogModel
        val eventBinding = binding as UserEventBinding
        // present the informational script
        eventBinding.setData(result)

        // check type of event
        eventBinding.setIsActive((viewModel as UserEventViewModel).userEvent?.type == UserEventType.GeneratorReprogramRequired)
    }
}
