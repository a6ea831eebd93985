/*
 * Shows a list of subscription plans in a plan-picker widget and, once the user taps a plan, fills
 * a RecyclerView with a feature comparison table and shows gateway flag images for that plan.
 * newInstance puts the plans into the arguments bundle. setUp reads them back from the bundle it
 * receives and passes non-empty lists to the widget. attach subscribes to the view model's storage
 * and sends a LoadPlansEvent carrying the same plans. The tapped plan is kept in selectedPlan and
 * reported to the host SubscriptionPlansActivity, either right away when the fragment is resumed
 * or later in onResume.
 */
package com.melremex.vxstream.mobile.view.subscriptions.PlanFragments

import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.Plan
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.databinding.SubscriptionPlanFragmentBinding
import com.melremex.vxstream.mobile.model.SubscriptionPlanChildModel
import com.melremex.vxstream.mobile.model.event.LoadPlansEvent
import com.melremex.vxstream.mobile.model.viewEntity.SubsFeatureItemViewEntity
import com.melremex.vxstream.mobile.model.viewEntity.SubsFeatureValueItemViewEntity
import com.melremex.vxstream.mobile.view.adapter.subscription.feature.FeatureAdapter
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.widget.SubscriptionPlanChild
import com.melremex.vxstream.mobile.wm.SubscriptionPlanFragmentViewModel

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign

/**
 * The LayoutInflater -> ViewBinding function type is implemented by delegating to
 * SubscriptionPlanFragmentBinding::inflate.
 */
class PlanFragment :
    AbstractFragment<SubscriptionPlanChildModel, SubscriptionPlanFragmentViewModel, SubscriptionPlanFragmentBinding>(),
    PlanFragmentView, (LayoutInflater) -> ViewBinding by SubscriptionPlanFragmentBinding::inflate {

    companion object {
        private const val BUNDLE_ARGS_PLANS = "bundle.args.plans"
        @JvmStatic
        fun newInstance(pack: List<Plan>) =
            PlanFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    // The bundle takes only an ArrayList here, so the list is copied into one, and
                    // Plan has to be Parcelable for this call to compile.
                    putParcelableArrayList(BUNDLE_ARGS_PLANS, ArrayList(pack))
                }
            }
    }

    override val layoutRes = R.layout.subscription_plan_fragment

    @Inject
    lateinit var activeUser: Variable<User>

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var languageManager: LanguageManager

    /**
     * Stays null until a plan is tapped, and onResume passes it to the activity even while it is
     * null.
     */
    var selectedPlan :Plan? =null

    private var plans: List<Plan> = emptyList()
    private val featureDataSet = ObservableList<SubsFeatureItemViewEntity>()
    /**
     * The adapter is given this same list instance, so the table only changes by clearing and
     * adding to featureDataSet.
     */
    private val featureAdapter = FeatureAdapter(featureDataSet)

    override fun setUp(state: Bundle?) {
        this.plans = state?.getParcelableArrayList(BUNDLE_ARGS_PLANS) ?: emptyList()
        binding.rvFetaure.adapter = featureAdapter

        render(plans)
    }

    override fun attach() {
        super.attach()

        disposeBag += viewModel.storage().subscribe {
            render(it)
        }

        checkIfInitialLoadNeeded()
    }

    override fun render(model: SubscriptionPlanChildModel) {
        when (val state = model.state) {
            is Idle -> {

            }
            is Operation -> {
                state.type
            }
            is Failure -> {

            }
        }
    }

    private fun render (data: List<Plan>?){
        // Null or empty lists are skipped, so the widget is left without plans and no click
        // listener is set.
        data?.let { if (it.isNotNullOrEmpty()) loadPlans(it) }
    }

    private fun loadPlans(data: List<Plan>) {
        binding.viewSubscriptionPlanLayout.setPlanChangeListener(object  : SubscriptionPlanChild.PlanChildClickLister{
            override fun onClicked(plan: Plan) {
               selectedPlan = plan
                // Rebuilds the table from the plans field read in setUp, not from the list passed
                // to loadPlans.
                loadRecylerViewWithFeature(plans, plan)
                addSubscriptionGateWayFlags(plan)

                // A tap before resume does not reach the activity here; onResume sends
                // selectedPlan instead. The host must be a SubscriptionPlansActivity, or the cast
                // throws.
                if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                    (activity as SubscriptionPlansActivity).setSelectedPlan(plan)
                }

            }
        })
        binding.viewSubscriptionPlanLayout.loadPlans(data)
    }

    private fun loadRecylerViewWithFeature(data: List<Plan>?, selectedPlan: Plan? = null) {
        this.featureDataSet.clear()
        // The LinkedHashMap keeps titles in first-seen order across plans, so all titles of the
        // first plan come before any title that first appears in a later plan. Features with a
        // null title share one row.
        val orderSet = LinkedHashMap<String?, SubsFeatureItemViewEntity>()
        data?.forEach { plan ->
            plan.features?.forEach { feature ->
                if (orderSet.containsKey(feature.title)) {
                    // A value is highlighted when its plan is the tapped one or, if nothing is
                    // tapped, when the plan's own selected flag is true, because && binds tighter
                    // than ||. Example: with plans A {Quality=HD} and B {Quality=4K} and B tapped,
                    // the result is a single Quality row [HD off, 4K on].
                    orderSet[feature.title]?.featureList?.add(
                        SubsFeatureValueItemViewEntity(
                            feature.value ?: "",
                            selectedPlan == plan || selectedPlan == null && plan.selected == true
                        )
                    )
                } else {
                    orderSet[feature.title] =
                        SubsFeatureItemViewEntity(
                            feature.title ?: "",
                            mutableListOf(
                                SubsFeatureValueItemViewEntity(
                                    feature.value ?: "",
                                    selectedPlan == plan || selectedPlan == null && plan.selected == true
                                )
                            )
                        )

                }
            }
        }
        // Rows are added in map order after the clear at the start of this method.
        orderSet.entries.forEach { featureDataSet.add(it.value) }

        //Adds a special item to the recycler view in order to display footer with plan specifications.
        if(selectedPlan != null &&  selectedPlan.planFooterText != null ){
            // The footer row has an empty title and no values, only the footer text.
            featureDataSet.add(SubsFeatureItemViewEntity(  "", mutableListOf(), selectedPlan.planFooterText ?: ""))
        }
    }

    private fun addSubscriptionGateWayFlags(data: Plan) {
        binding.lnrSubscriptionGateWayImages.bindFlags(data)
    }

    private fun checkIfInitialLoadNeeded() {
        // Sends the plans from setUp to the view model on every attach.
        accept(LoadPlansEvent(plans))
    }

    override fun onResume() {
        (activity as SubscriptionPlansActivity).setSelectedPlan(selectedPlan)
        super.onResume()
    }


}
