/*
 * Event carrying a language code String; the constructor does no validation.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class SelectLanguageEvent(val langCode: String) : Event
