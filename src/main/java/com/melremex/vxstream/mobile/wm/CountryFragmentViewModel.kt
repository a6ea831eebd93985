/*
 * Holds a CountryModel for the sign-in country screen and matches no event type.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.mobile.model.CountryModel
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.sign.country.CountryFragmentView
import javax.inject.Inject
import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForFragment
class CountryFragmentViewModel @Inject constructor(
        view: CountryFragmentView
) : AbstractViewModel<CountryModel, CountryFragmentView>(view) {

    override fun initState() = CountryModel(Idle, emptyList())

    /**
     * Every event, whatever its type, maps to NothingIntent.
     */
    override fun toIntent(event: Event): Intent = NothingIntent<CountryModel>()

}
