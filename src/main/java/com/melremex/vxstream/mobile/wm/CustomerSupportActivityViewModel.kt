/*
 * Routes events from the customer support screen to three intents that share one injected
 * NotifyRepository: loading subjects, checking the request limit and posting a support request.
 * State is a CustomerSupportModel starting Idle with an empty list. The view model keeps nothing
 * of its own beyond the repository, so the order of these steps is left to the view.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.viewEntity.CustomerSupportModel
import com.melremex.vxstream.common.repo.NotifyRepository
import com.melremex.vxstream.mobile.model.event.LoadSupportLimitCheckEvent
import com.melremex.vxstream.mobile.model.event.LoadSupportSubjectEvent
import com.melremex.vxstream.mobile.model.event.PostSupportRequestEvent
import com.melremex.vxstream.mobile.model.intent.LoadSupportLimitCheckIntent
import com.melremex.vxstream.mobile.model.intent.LoadSupportSubjectIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.PostSupportRequestIntent
import com.melremex.vxstream.mobile.view.helps.support.CustomerSupportActivtiyView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class CustomerSupportActivityViewModel @Inject constructor(private val notifyRepository: NotifyRepository, view: CustomerSupportActivtiyView) : AbstractViewModel<CustomerSupportModel, CustomerSupportActivtiyView>(view) {
    override fun initState() = CustomerSupportModel(Idle, emptyList())

    /**
     * Subject loading needs only the repository, and the limit check adds the event's limitCheck
     * value. Posting adds the request object and the attached file, both taken from the event at
     * mapping time. Unmatched events yield NothingIntent.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadSupportSubjectEvent -> LoadSupportSubjectIntent(notifyRepository)
        is LoadSupportLimitCheckEvent -> LoadSupportLimitCheckIntent(notifyRepository, event.limitCheck)
        is PostSupportRequestEvent ->  PostSupportRequestIntent(notifyRepository, event.supportTicketRequest, event.file)
        else -> NothingIntent<CustomerSupportModel>()
    }
}
