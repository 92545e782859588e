/*
 * Checks that InviteCodeEditText reformats any text that is set: it upper-cases letters, drops
 * spaces, dashes and underscores, keeps at most sixteen characters and groups them by four with
 * dashes.
 */
package com.jalletia.psa.visitor.customview

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteCodeEditTextTest {

    private val field = InviteCodeEditText(RuntimeEnvironment.getApplication(), null)

    @Test
    fun typedCodeIsGroupedAndUpperCased() {
        field.setText("abcd1234efgh5678")
        assertEquals("ABCD-1234-EFGH-5678", field.text.toString())
    }

    @Test
    fun strayCharactersGoAndOnlySixteenAreKept() {
        field.setText("ab cd-12_34efgh5678XYZ")
        assertEquals("ABCD-1234-EFGH-5678", field.text.toString())
        // A partial code is grouped only as far as it goes, with no trailing dash.
        field.setText("ABCD-12")
        assertEquals("ABCD-12", field.text.toString())
    }
}
