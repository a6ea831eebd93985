/*
 * Single-method listener that passes a language, as a String, to its implementor.
 */
package com.melremex.vxstream.mobile.view.profile;

public interface LanguageSelectionCallback {

    void onSelectLanguage(String language);

}
