/*
 * Gson type token for Response<List<WidgetSubModuleListResource>>, which keeps the list's element
 * type so GetSuperAppDashboardSubModuleListCall can parse error bodies.
 */
package com.melremex.vxstream.mobile.mvvm.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.mobile.mvvm.model.WidgetSubModuleListResource

class DashboardSubModuleListResultType : TypeToken<Response<List<WidgetSubModuleListResource>>>()
