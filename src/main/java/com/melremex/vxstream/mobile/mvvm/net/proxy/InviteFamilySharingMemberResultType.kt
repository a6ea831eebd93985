/*
 * Gson type token for Response<FamilyShareInvate>, which InviteFamilySharingMemberCall uses to
 * parse error bodies.
 */
package com.melremex.vxstream.mobile.mvvm.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.FamilyShareInvate
import com.melremex.vxstream.common.net.model.Response

class InviteFamilySharingMemberResultType : TypeToken<Response<FamilyShareInvate>>()
