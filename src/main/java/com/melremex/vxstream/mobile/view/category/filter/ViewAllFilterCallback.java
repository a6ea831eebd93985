/*
 * Callback that receives the ViewAllFilterViewEntity a user selected as a filter.
 */
package com.melremex.vxstream.mobile.view.category.filter;

import com.melremex.vxstream.mobile.model.viewEntity.ViewAllFilterViewEntity;

public interface ViewAllFilterCallback {

    void onSelectFilter(ViewAllFilterViewEntity filter);
}
