/*
 * Unit tests that turn BaseNavigationEvent values into navigation objects with
 * createNavigationClass. They check the parent menu, the sub menu and the params map, reading
 * params by literal key strings.
 */
package com.melremex.vxstream.mobile.mvvm.navigation

import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.quran.view.VersesContainerOpeningType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A navigation event must name the tab and screen the navigator opens and carry the extras under
 * the keys those screens read.
 */
class BaseNavigationEventTest {

    @Test
    fun quranLinkOpensQuranOnThePrayTabWithTheExtrasQuranActivityReads() {
        // juzNo is null and is never checked; only the surah id, the verse number and the opening
        // type are expected in params.
        val nav = BaseNavigationEvent.TabPray.Quran(
            suraId = 2, juzNo = null, verseNo = 255, openingType = VersesContainerOpeningType.SURAH
        ).createNavigationClass()

        assertEquals(SuperAppParentMenu.PRAY, nav.superAppParentMenu)
        assertEquals(SuperAppSub.QURAN, nav.superAppSub)
        assertEquals(2, nav.params?.get("bundle.args.surah.id"))
        assertEquals(255, nav.params?.get("bundle.args.verse.no"))
        assertEquals(VersesContainerOpeningType.SURAH, nav.params?.get("bundle.args.opening.type"))
    }

    @Test
    fun fragmentHolderEventCarriesTheFragmentTypeFragmentHolderActivityReads() {
        // InAppMessages takes no arguments; the settings parent menu and the fragment type under
        // the holder's key are expected.
        val nav = BaseNavigationEvent.FragmentHolder.InAppMessages.createNavigationClass()

        assertEquals(SuperAppParentMenu.SUPER_APP_SETTINGS, nav.superAppParentMenu)
        assertEquals(FragmentHolderType.INAPP_MESSAGES, nav.params?.get("bundle.args.fragment.type"))
    }
}
