/*
 * Builds RecyclerView rows for a list of ProductPaymentGateways, mixing gateway rows with header
 * rows. getItemViewType classifies each item by its paymentGateway code and title, and
 * onCreateViewHolder inflates the matching binding. Gateway rows also receive one Glide request
 * manager, created lazily from the injected context and shared by every such holder.
 */
package com.melremex.vxstream.mobile.view.adapter.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.model.entity.ProductPaymentGateways
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewPaymentItemBinding
import com.melremex.vxstream.mobile.databinding.ViewPaymentTitleItemBinding
import com.melremex.vxstream.mobile.view.holder.payment.BasePaymentMethodViewHolder
import com.melremex.vxstream.mobile.view.holder.payment.SimplePaymentMethodViewHolder
import com.melremex.vxstream.mobile.view.holder.payment.TitlePaymentMethodViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForFragment
class PaymentMethodAdapter @Inject constructor
    (dataSet: ObservableList<ProductPaymentGateways>, context: Context)
    : AbstractRecyclerViewAdapter<ProductPaymentGateways, BasePaymentMethodViewHolder>(dataSet) {

    companion object {

        /**
         * The codes only need to be distinct and match onCreateViewHolder; any other value
         * reaching it throws IllegalArgumentException.
         */
        private const val TYPE_SIMPLE = 3
        private const val TYPE_TITLE = 7

    }

    // The request manager is built on first access, which is the first simple row created, so a
    // list containing only headers never builds it.
    private val glide: GlideRequests by lazy {
        GlideApp.with(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePaymentMethodViewHolder {

        return when (viewType) {
            TYPE_SIMPLE -> {
                SimplePaymentMethodViewHolder(
                    viewBinding = ViewPaymentItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    glide = glide
                )
            }
            TYPE_TITLE -> {
                TitlePaymentMethodViewHolder(
                    viewBinding = ViewPaymentTitleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                throw IllegalArgumentException("can not resolve viewType for $viewType")
            }

        }
    }

    // a gateway without a code but with a title is a section header
    override fun getItemViewType(position: Int): Int {
        val data = dataSet[position]
        // Order matters here: a non-null code wins even when a title is also present, and a null
        // paymentGateway makes both checks see null.
        return if (data.paymentGateway?.pgwCode != null) {
            TYPE_SIMPLE
        } else if (data.paymentGateway?.pgwTitle != null) {
            // Items with neither a code nor a title fall through to a simple row; for example,
            // code=null and title=null gives 3.
            TYPE_TITLE
        } else TYPE_SIMPLE
    }

}
