/*
 * Checks how MainActivity turns a picked or camera image into a square crop stored in filesDir,
 * running the real cropper activity under native graphics. Each test sets imageFile and
 * pendingRequestCode on a launched activity and feeds an activity result for that request code.
 * crop then takes the CropImageActivity intent MainActivity started, runs that activity and
 * returns its result to MainActivity. The tests read the crop options from the intent extras and
 * decode the output file. For the camera path, they also check the capture intent's output URI,
 * which InternalStorageContentProvider serves.
 */
package com.jalletia.psa.visitor.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.jalletia.psa.visitor.idle
import com.jalletia.psa.visitor.utils.InternalStorageContentProvider
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest {

    /** The requesting screen is not in this program: the test sets what it would set first. */
    private fun mainAsked(code: Int): MainActivity = launch().apply {
        // Starting from picked.jpg lets the error test check that a failed crop leaves imageFile
        // as it was.
        imageFile = File(filesDir, "picked.jpg")
        pendingRequestCode = code
    }

    private fun image(main: MainActivity, name: String) = File(main.cacheDir, name).apply {
        // A 40 by 20 PNG, wider than tall, so a square crop must come out 20 by 20.
        outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs the cropper MainActivity started and hands its answer back. */
    private fun crop(main: MainActivity): Pair<Intent, Int> {
        val started = shadowOf(main).nextStartedActivityForResult
        // crop expects MainActivity to start the cropper under request code 203.
        assertEquals(203, started.requestCode)
        // Only create() runs, and whatever result the cropper has set by then is what goes back to
        // MainActivity.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, started.intent).create().get()
        // receiveResult routes the answer to MainActivity under the started intent's request code,
        // and idle lets the handling finish before imageFile is read.
        shadowOf(main).receiveResult(started.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()
        return started.intent to shadowOf(cropper).resultCode
    }

    @Test
    fun pickedImageIsCroppedSquareAndHandedOver() {
        val main = mainAsked(107)
        shadowOf(main).callOnActivityResult(107, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image(main, "wide.png"))))
        val request = crop(main).first

        // The options travel as a parcelable inside a bundle extra, so both lookups are needed.
        val options = request.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")!!.getParcelable<CropImageOptions>("CROP_IMAGE_EXTRA_OPTIONS")!!
        // A 1:1 aspect with output quality 70, and fixAspectRatio keeps the crop frame square.
        assertEquals(listOf(1, 1, 70), listOf(options.aspectRatioX, options.aspectRatioY, options.outputCompressQuality))
        assertTrue(options.fixAspectRatio)
        assertEquals(CropImageView.Guidelines.ON, options.guidelines)
        val result = main.imageFile!!
        assertEquals(main.filesDir, result.parentFile)
        // A successful crop replaces picked.jpg with a new file in filesDir named mbfc followed by
        // digits.
        assertTrue(result.name, result.name.matches(Regex("mbfc\\d+\\.jpg")))
        val cropped = BitmapFactory.decodeFile(result.path)
        // Cropping the 40x20 source at 1:1 keeps the shorter side, giving 20x20.
        assertEquals(20 to 20, cropped.width to cropped.height)
    }

    @Test
    fun cropErrorKeepsTheImageFile() {
        val main = mainAsked(107)
        // Text saved under a .png name cannot be decoded, so the cropper fails.
        shadowOf(main).callOnActivityResult(107, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(main.cacheDir, "text.png").apply { writeText("no image") })))
        // The cropper answers 204 for that failure, and imageFile still names picked.jpg.
        assertEquals(204, crop(main).second)
        assertEquals("picked.jpg", main.imageFile!!.name)
    }

    @Test
    fun cameraWritesThroughTheProviderAndThePhotoIsCropped() {
        val main = mainAsked(106)
        // With request 106 pending, the permission callback starts the camera capture.
        main.onCameraOrContactsPermitted()
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(106, camera.requestCode)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera writes to the provider's content URI, and the write-grant flag lets the
        // camera app open it.
        assertEquals(InternalStorageContentProvider.contentUri, output)
        assertTrue(camera.intent.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)

        // The provider is registered only now, so that the test can write the photo bytes through
        // the same URI the camera would use.
        Robolectric.setupContentProvider(InternalStorageContentProvider::class.java, InternalStorageContentProvider.AUTHORITY)
        main.contentResolver.openOutputStream(output)!!.use { it.write(image(main, "photo.png").readBytes()) }
        assertEquals("image/jpeg", main.contentResolver.getType(output))
        // The result carries no data intent, so the photo must be found through the provider
        // rather than the intent.
        shadowOf(main).callOnActivityResult(106, Activity.RESULT_OK, null)
        crop(main)
        assertTrue(main.imageFile!!.name.startsWith("mbfc"))
    }
}
