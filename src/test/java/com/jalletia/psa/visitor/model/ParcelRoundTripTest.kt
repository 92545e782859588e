/*
 * Checks that the parcelable models write and read back symmetrically. roundTrip writes a value,
 * reads it through the creator and asserts that reading stopped exactly at the end. bytesOf then
 * rewrites the copy, so equal bytes show that no field was lost or reordered.
 */
package com.jalletia.psa.visitor.model

import android.os.Parcel
import android.os.Parcelable
import app.hid.parcel.ProjectInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelRoundTripTest {

    /**
     * Returns both the marshalled bytes and the copy, so callers can compare them with a rewrite
     * of the copy.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): Pair<ByteArray, T> {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0)
        val copy = creator.createFromParcel(parcel)
        // the reader consumes exactly what the writer produced
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
        return bytes to copy
    }

    private fun bytesOf(value: Parcelable): ByteArray {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        return parcel.marshall().also { parcel.recycle() }
    }

    @Test
    fun eventWithNestedInvitationAndVenueSurvivesParcel() {
        val invitation = InvitationDto(7L, null, "a@b.c", "Ann", true, null, "123")
        val event = RSVPEventDTO(1L, "Launch", 10L, 20L, "Street 1", "Hall", "Host", "555",
            "Welcome", "Jalletia", invitation, "VISIT", VenueInfoDTO())
        val (bytes, copy) = roundTrip(event, RSVPEventDTO.CREATOR)
        assertArrayEquals(bytes, bytesOf(copy))

        // Leaving every nullable field null exercises the null paths in both the writer and the
        // reader.
        val bare = RSVPEventDTO(null, "Bare", 1L, 2L, null, null, null, null, null, null, null, null, null)
        val (bareBytes, bareCopy) = roundTrip(bare, RSVPEventDTO.CREATOR)
        assertArrayEquals(bareBytes, bytesOf(bareCopy))
    }

    @Test
    fun projectInfoSurvivesParcel() {
        val (_, copy) = roundTrip(ProjectInfo("key", "PSA", "Visitor", "2"), ProjectInfo.CREATOR)
        assertEquals(listOf("key", "PSA", "Visitor", "2"),
            listOf(copy.apiKey, copy.projectCode, copy.projectName, copy.version))
    }
}
