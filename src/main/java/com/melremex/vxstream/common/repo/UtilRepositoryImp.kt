/*
 * Implements the utility repository by sending reference-data lookups to the content and auth
 * proxies, reading network state through the system connectivity service and a shared delegate,
 * and resetting session state. Each connectivity check gets the service, returns false if it is
 * missing, and otherwise returns the delegate's answer. Clearing login data writes both the
 * persisted preferences and the injected in-memory Variables.
 */
package com.melremex.vxstream.common.repo

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils

import com.melremex.vxstream.common.base.ConnectivityManager23Imp
import com.melremex.vxstream.common.base.ConnectivityManagerDelegate
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.entity.Genre
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.AccountingEndpointProxy
import com.melremex.vxstream.common.net.proxy.AuthEndpointProxy
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy
import com.melremex.vxstream.common.util.Variable

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UtilRepositoryImp @Inject constructor(
    private val contentProxy: ContentEndpointProxy,
    private val accountingProxy: AccountingEndpointProxy,
    private val preferenceRepository: PreferenceRepository,
    private val authEndpointProxy: AuthEndpointProxy,
    private val context: Context,
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>,
    private val activeCategories: Variable<List<Category>>
) : UtilRepository {

    /**
     * Always emits an error instead of data, so subscribers get onError for config.
     */
    override fun config() = Observable.error<Resource<ConfigResource>>(NoSuchMethodException("not implemented"))

    override fun countries(): Observable<Resource<List<Country>>> = authEndpointProxy.countries()

    override fun genres(): Observable<Resource<List<Genre>>> = contentProxy.genres()

    override fun categories(): Observable<Resource<List<Category>>> = contentProxy.categories()

    override fun isNetworkAvailable(): Boolean {
        // as? gives null rather than throwing when the service is absent or of another type, and
        // the check below turns that into false.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        return if (connectivityManager is ConnectivityManager) {
            connectivityDelegate.isNetworkConnected(connectivityManager)
        } else {
            false
        }
    }

    override fun isNetworkMatchConstraint(): Boolean {

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return if (connectivityManager is ConnectivityManager) {

            // Passes the stored network preference to the delegate and returns its Boolean result
            // unchanged.
            connectivityDelegate.isNetworkMatchConstraint(connectivityManager, preferenceRepository.network)
        } else {

            false
        }

    }

    override fun isNetworkProxyAllowed(): Boolean {
        // A developer mode of 7 or higher allows a proxy without further checks, while a level of
        // 3, for example, falls through to the system property check.
        return if (preferenceRepository.developerMode >= 7) true else {
            val proxy = System.getProperty("http.proxyHost")
            // Returns true only when no JVM http.proxyHost is set, and both null and empty count
            // as no proxy.
            TextUtils.isEmpty(proxy)
        }
    }


    override fun isWifiConnected(): Boolean {

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        return if (connectivityManager is ConnectivityManager) {
            connectivityDelegate.isWifiConnected(connectivityManager)
        } else {
            false
        }
    }

    /**
     * Clears all preferences first and then stores the EMPTY profile values, so those entries end
     * up as EMPTY rather than missing.
     */
    override fun clearLoginData() {
        preferenceRepository.clearAll()
        activeUser.value = User.EMPTY
        activeCategories.value = emptyList()
        preferenceRepository.selectedProfile = Profile.EMPTY
        activeProfile.value = Profile.EMPTY
        preferenceRepository.profileList = ProfileListEntity.EMPTY
    }

    companion object {
        /**
         * The delegate is created lazily on first use and shared by every instance.
         */
        @JvmStatic
        private val connectivityDelegate: ConnectivityManagerDelegate by lazy { ConnectivityManager23Imp() }
    }
}
