package com.galrario.features.userEvent

import android.os.Bundle
import base.BaseActivity
import com.galrario.R
import com.galrario.data.remote.models.user.event.UserEventType
import app.databinding.UserEventBinding
import app.util.eventmap.InfoDialogModel
import app.navigation.SimpleNavigation
import result.ResultHandler
import kotlin.reflect.KClass

class UserEventActivity: BaseActivity<UserEventViewModel>(), ResultHandler<InfoDialogModel> {

    override val layoutResId: Int
        get() = R.layout.user_event_activity
    override val viewModelClass: KClass<UserEventViewModel>
        get() = UserEventViewModel::class

    override val screenName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // load the event named in the extras
        val id = intent.extras?.getString("event_id")
        id?.let {
            // The lookup runs on the disk executor and assigns userEvent from that thread, so
            // userEvent can still be null when onResult runs.
            viewModel.backgroundTasks.disk.execute {
                viewModel.userEvent = viewModel.userEventRepository.getEvent(it)
            }
        } ?: run {
            // missing event id, leave the user event screen
            viewModel.navigate(SimpleNavigation(3))
        }
    }

    override fun onContentBound() {
        // informational dialog
        (binding as UserEventBinding).viewModel = viewModel
    }

    override fun onResult(result: InfoDialogModel) {
        val eventBinding = binding as UserEventBinding
        // present the informational script
        eventBinding.interaction = result

        // check type of event
        eventBinding.enabled = viewModel.userEvent?.type == UserEventType.GeneratorReprogramRequired
    }
}
