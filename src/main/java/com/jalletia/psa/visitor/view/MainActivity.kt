/*
 * Hosts the app's screens as fragments in one frame container and routes permission results,
 * activity results and back presses to them, while keeping a shared MobileAccessManager configured
 * on every resume. Permission outcomes arrive in onRequestPermissionsResult, which calls back into
 * openAppSettings or onCameraOrContactsPermitted; both branch on pendingRequestCode, whose value
 * at callback time picks the action. A camera (106) or gallery (107) result is copied into
 * imageFile, cropped through CropImageActivity (203), copied again to a timestamped file and
 * handed to dispatchResultToFragments together with pendingRequestCode. savedScreenPosition lives
 * in the companion, so every instance shares it.
 */
package com.jalletia.psa.visitor.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.mobileaccess.activation.ConfigLogHolder
import app.mobileaccess.activation.ManagerLogMessage
import app.mobileaccess.activation.MobileAccessActivationFragment
import app.mobileaccess.activation.MobileAccessManager
import app.mobileaccess.activation.MobileAccessTutorialDialog
import app.executor.AppExecutors
import app.visitor.actions.GoBackLogMessage
import app.visitor.actions.HideDialogTask
import app.visitor.actions.HideProgressBarLogMessage
import app.visitor.actions.LoggerHolder
import app.select.type.MobileAccessFragment
import app.select.type.ScanQrFragment
import app.select.type.SelectTypeFragment
import app.access.MobileAccessActivity
import app.base.AppComponentImpl
import app.storage.PrefsStore
import app.callbacks.PermissionHelper
import com.jalletia.psa.visitor.App
import com.jalletia.psa.visitor.R
import com.jalletia.psa.visitor.utils.InternalStorageContentProvider
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

/**
 * Acts as the PermissionHelper callback target and the activation callback, so permission and
 * activation outcomes for its fragments are handled here rather than in the fragments.
 */
class MainActivity : MobileAccessActivity(), View.OnClickListener, PermissionHelper.PermissionCallbacks, MobileAccessActivationFragment.ActivationCallback {


    /**
     * Built only in onCreate when there is no saved state, so after a recreation it stays null and
     * the safe-call dismiss in hideProgressOrRun does nothing.
     */
    var progressDialog: Dialog? = null
    /**
     * Bundle key shared by onSaveInstanceState and onCreate to carry savedScreenPosition across
     * recreation.
     */
    private val keyPositionKey = "currentKeyPosition"



    /**
     * Walks every top-level fragment and skips those that are null, not visible, or have no child
     * fragments. It does not stop at the first match. Only request code 110 has an effect here: it
     * restarts the camera of a ScanQrFragment that is the last child. Other codes and the payload
     * cause no action in this method.
     */
    fun dispatchResultToFragments(imageFile: Any?, reqCode: Int) {
        val fm = supportFragmentManager
        val list = fm.fragments

        val iterator: Iterator<*> = list.iterator()
        // The three nested do-while loops act as a filter: each pass of the outer loop ends with
        // one fragment that is non-null, visible and has at least one child, or returns once the
        // iterator is exhausted.
        while (true) {
            var fragment: Fragment?
            do {
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return
                        }
                        // The iterator is typed with a star projection, so each element is cast
                        // back to a nullable Fragment before the checks.
                        fragment = iterator.next() as Fragment?
                    } while (fragment == null)
                } while (!fragment.isVisible)
            } while (fragment.childFragmentManager.fragments.isEmpty())

            // Only the top-most child fragment receives the result
            val fag = fragment.childFragmentManager.fragments[fragment.childFragmentManager.fragments.size - 1]
            if (fag is ScanQrFragment) {
                (fag as ScanQrFragment?)?.let {
                    if (reqCode == 110) {
                        it.startCamera()
                    }
                };
            }
        }
    }



    /**
     * The tag lookup makes repeated calls with the same key a no-op, so onCreate can add its start
     * screen at most once under that tag.
     */
    fun addFragmentOnce(fragment: Fragment, containerViewId: Int, key: String) {
        val currentFrag = supportFragmentManager.findFragmentByTag(key)

        if(currentFrag == null){
            supportFragmentManager.findFragmentById(R.id.frame_container);
            // The saved state is looked up by containerViewId. The fragment is always added to
            // R.id.frame_container, whatever id is passed. SparseArray.get returns null for an
            // unknown id, which leaves the initial state unset.
            val oldState = savedFragmentStates.get(containerViewId)
            // Restore the saved state of this container before the fragment is added
            fragment.setInitialSavedState(oldState)
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // replace removes whatever fragments already sit in frame_container before adding this
            // one, unlike replaceFragment, which stacks with add.
            fragmentTransaction.replace(R.id.frame_container, fragment, key)
            // commitAllowingStateLoss lets the transaction run even after the state has been
            // saved, at the cost of losing it if the activity is later restored from that state.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Stacks newFragment on top of frame_container and records a back stack entry named after its
     * tag; with clearStack, entries for every visible top-level fragment are popped first.
     */
    @SuppressLint("MissingSuperCall", "ClickableViewAccessibility")

    fun replaceFragment(newFragment: Fragment, shouldAnimate: Boolean, clearStack: Boolean) {
        // removeAllViews runs once per listed fragment, including fragments skipped by the
        // isVisible check. When the list is empty, the container's views are left in place.
        if (clearStack) {
            // Get fragment manager

            val fragmentManager = supportFragmentManager
            val list = fragmentManager.fragments

            val iterator: Iterator<*> = list.iterator()
            while (iterator.hasNext()) {
                val fragment = iterator.next() as Fragment?
                if (fragment != null && fragment.isVisible) {
                    // Clear whole stack
                    val manager = supportFragmentManager
                    // The back stack is popped by the name taken from fragment.tag.
                    manager.popBackStack(fragment.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                findViewById<FrameLayout>(R.id.frame_container).removeAllViews()
            }
        }
        // A fragment that has never been added has no tag yet, so in that case it is added
        // untagged and its back stack entry has a null name.
        val tag: String? = newFragment.tag
        val transaction = supportFragmentManager.beginTransaction()
        if (shouldAnimate) {
            // Setting animations
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                0,
                0,
                R.anim.exit_to_right
            )
        }
        // add keeps earlier fragments in the container underneath, which is why clearStack also
        // removes their views.
        transaction.add(R.id.frame_container, newFragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Target of the camera and gallery copies, which must be non-null when a 106 or 107 result
     * arrives; after a successful crop it points at the new timestamped copy instead.
     */
    var imageFile: File? = null

    /**
     * Picks the action in the permission callbacks and is passed on with the cropped image;
     * judging by the toast texts, 106 and 110 need the camera, 100 storage and contacts, 111 phone
     * calls and 105 location.
     */
    var pendingRequestCode = 0

    /**
     * Reached from onRequestPermissionsResult only when at least one permission was denied, and
     * only logs the subset that was granted.
     */
    override fun onPermissionsGranted(grantedPermission: Array<out String>) {
        LoggerHolder.logger.debug {
            ("PERMISSION  onIndividualPermissionGranted() called with: grantedPermission = [${TextUtils.join(",",grantedPermission)}]")
        }
    }

    override fun onPermissionsDenied() {
    }

    /**
     * Called only when every requested permission was granted; each branch starts the flow that
     * pendingRequestCode names.
     */
    override fun onCameraOrContactsPermitted() {
        if (pendingRequestCode == 106) {
            val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")

            // The grants let the camera app write the photo to the content URI passed as EXTRA_OUTPUT.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The grants let the receiving camera app write to the content URI passed as
            // EXTRA_OUTPUT; the 106 result is then read back from filesDir in onActivityResult.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, InternalStorageContentProvider.contentUri)

            cameraIntent.putExtra("return-data", true)
            startActivityForResult(cameraIntent, 106)

        } else if (pendingRequestCode == 100) {
            // If no activity handles the custom action, startActivityForResult throws and the
            // catch falls back to the system contact picker, limited to email entries, under code
            // 102.
            try{
                val intent = Intent("intent.action.INTERACTION_TOPMENU")
                intent.putExtra("additional", "email-multi")
                startActivityForResult(intent, 101);
            }catch (e: Exception){
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
                startActivityForResult(intent, 102);
            }
        }else{
            // Codes other than 106 and 100 go straight to the fragments with an empty payload; for
            // 110 this restarts the camera of a visible ScanQrFragment.
            dispatchResultToFragments(
                "",
                pendingRequestCode
            )
        }
    }

    /**
     * Called when permissions were denied and no rationale is to be shown; codes without a
     * message, such as 0, skip the toast, but the app details settings screen is opened every
     * time.
     */
    override fun openAppSettings() {
        if (pendingRequestCode == 106) {
            Toast.makeText(
                this,
                "Please turn on camera permission to proceed.",
                Toast.LENGTH_LONG
            ).show()
        } else if (pendingRequestCode == 107) {
            Toast.makeText(
                this,
                "Please turn on camera permission to proceed.",
                Toast.LENGTH_LONG
            ).show()
        } else if (pendingRequestCode == 100) {
            Toast.makeText(
                this,
                "Please turn on storage and contacts permission to proceed.",
                Toast.LENGTH_LONG
            ).show()
        } else if (pendingRequestCode == 110) {
            Toast.makeText(
                this,
                "Please turn on camera permission to proceed on qr scanning.",
                Toast.LENGTH_LONG
            ).show()
        } else if (pendingRequestCode == 111) {
            Toast.makeText(
                this,
                "Please turn on telephone call permission to proceed.",
                Toast.LENGTH_LONG
            ).show()
        }else if(pendingRequestCode == 105){
            Toast.makeText(
                this,
                "Please turn on location permission to proceed.",
                Toast.LENGTH_LONG
            ).show()
        }

        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package" scheme with this app's package name makes the settings screen open on this
        // app's own page.
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)

    }

    /**
     * On failure only the log and the hidden progress dialog remain; on success the tutorial
     * dialog of type 3 is shown at once and the screen switch is delayed.
     */
    override fun onActivationResult(success: Boolean, message: String?) {
        LoggerHolder.logger.info {

            (".onMobileAccessActionResult() success=$success message=$message")

        }
        hideProgressOrRun()
        if (success) {

            val dialog = MobileAccessTutorialDialog()
            val bundle = Bundle()
            bundle.putInt("MobileAccessTutorialDialog.ARG_TYPE", 3);
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, MobileAccessTutorialDialog::class.java.canonicalName)

            checkMobileAccess()
            // Runs one second later on the main thread, replacing the whole stack with
            // MobileAccessFragment and then requesting permissions.
            val task = Runnable {

                val screenKey = getString(R.string.mobile_access)
                val selectDoorFragment = MobileAccessFragment()
                val bundle = Bundle()
                bundle.putString("SCREEN_KEY", screenKey)
                selectDoorFragment.arguments = bundle
                this.replaceFragment(
                    selectDoorFragment,
                    false,
                    true
                )

                requestPermissionsAndSetup()

            }
            AppExecutors.getInstance().mainThreadExecutor.executeDelayed(task, 1000L)

        }
    }

    override fun onStart() {

        super.onStart()
    }

    /**
     * Each resume requires MobileAccessManager.sharedConfiguration to be set and throws otherwise,
     * then creates the single static manager once or pushes the latest shared configuration to the
     * existing one, and finally refreshes its endpoint.
     */
    override fun onResume() {
        super.onResume()
        hideProgressOrRun()

        if (MobileAccessManager.sharedConfiguration == null) {
            throw IllegalArgumentException("Mobile Access Manager requires configuration")
        }

        if (MobileAccessManager.instance == null) {
            MobileAccessManager.instance =
                MobileAccessManager(
                    MobileAccessManager.sharedConfiguration!!, null

                )
            ConfigLogHolder.Analytics.info(ManagerLogMessage.INSTANCE_CREATED)
        } else {
            ConfigLogHolder.Analytics.info(ManagerLogMessage.CONFIGURATION_UPDATED)
            MobileAccessManager.instance!!.configuration = MobileAccessManager.sharedConfiguration!!
        }

        MobileAccessManager.instance!!.updateEndpoint(null)


    }

    @SuppressLint("LogNotTimber")
    override fun  onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The image flow runs in stages: 106 or 107 fills imageFile, 203 receives the cropped
        // image and forwards it to the fragments.
        if (requestCode == 106) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The camera output is read from tempfile.jpeg in filesDir and copied over
                    // imageFile, replacing any earlier content.
                    val tempFile = File(filesDir, "tempfile.jpeg") //temopary file location
                    tempFile.copyTo(imageFile!!, true)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // The menu layout inside the menu bar is hidden before the crop screen opens.
                findViewById<View>(R.id.menuBarLayout).findViewById<RelativeLayout>(R.id.menuLayout).visibility =
                    View.GONE
                val sourceUri: Uri = Uri.fromFile(imageFile)
                // Crop settings: guidelines shown, a fixed 1:1 aspect ratio, and compression
                // quality 70 for the output.
                val options = CropImageOptions()
                options.guidelines = CropImageView.Guidelines.ON
                val x = 1
                options.aspectRatioX = x
                val y = 1
                options.aspectRatioY = y
                options.fixAspectRatio = true
                options.fixAspectRatio = true
                options.outputCompressQuality = 70
                // Ensure validation of any options that have been set
                options.validate()
                // Ensure validation of any options that have been set
                options.validate()
                val cropIntent = Intent()
                cropIntent.setClass(this@MainActivity, CropImageActivity::class.java)
                val bundle = Bundle()
                // These string keys, inside the CROP_IMAGE_EXTRA_BUNDLE extra, are where
                // CropImageActivity reads its source URI and options.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceUri)
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                startActivityForResult(cropIntent, 203)

            }
        } else if (requestCode == 107) {

            // A picked image needs both RESULT_OK and a data intent carrying its URI; otherwise
            // nothing happens.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Let's read picked image data - its URI
                try {

                    val inputbytes = contentResolver.openInputStream(data.data!!)!!
                    // If imageFile cannot be opened for writing, output is null, no bytes are
                    // copied and the crop still starts from imageFile.
                    var output = try {
                        FileOutputStream(imageFile)
                    } catch (e: Exception) {
                        null
                    }
                    if (output != null) {
                        try {
                            val buffer = ByteArray(1024)
                            var len = 0

                            // Copies in 1024-byte chunks until read returns -1 at end of stream; a
                            // failure mid-copy is swallowed, so the crop starts from whatever
                            // bytes were written.
                            while (inputbytes.read(buffer).also { len = it } > 0) {
                                output?.write(buffer, 0, len)
                            }
                        } catch (e: Exception) {
                        } finally {
                            try {
                                output?.close()
                            } catch (e: IOException) {
                            }
                        }
                    }

                    try {
                        inputbytes.close()
                    } catch (e: IOException) {
                    }
                    val sourceUri: Uri = Uri.fromFile(imageFile)
                    val options = CropImageOptions()
                    options.guidelines = CropImageView.Guidelines.ON
                    val x = 1
                    options.aspectRatioX = x
                    val y = 1
                    options.aspectRatioY = y
                    options.fixAspectRatio = true
                    options.fixAspectRatio = true
                    options.outputCompressQuality = 70
                    // Ensure validation of any options that have been set
                    options.validate()
                    // Ensure validation of any options that have been set
                    options.validate()
                    val cropIntent = Intent()
                    cropIntent.setClass(this@MainActivity, CropImageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceUri)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                    cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    startActivityForResult(
                        cropIntent,
                        203
                    )



                } catch (e: Exception) {
                    LoggerHolder.logger.error(e){}
                }
            }
        } else if (requestCode == 203) {
            // The crop result is read before the result code is checked, so it is null when no
            // data came back.
            val result: CropImage.ActivityResult? = data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
            if (resultCode === Activity.RESULT_OK) {
                val resultUri = result!!.uri
                try {
                    val file = File(resultUri.path!!)

                    val tempFile =
                        File(filesDir, "mbfc" + Date().time + ".jpg") //temopary file location
                    file.copyTo(tempFile, true)
                    imageFile = tempFile

                    // The payload is the new File, and pendingRequestCode, not 203, tells the
                    // fragments which request this image answers.
                    dispatchResultToFragments(imageFile, pendingRequestCode)

                } catch (ex: Exception) {
                    LoggerHolder.logger.error(ex) {
                        ("Failed to load image")
                    }

                }
            } else if (resultCode === 204) {
                // On result 204 the error carried by the crop result is logged.
                val error = result!!.error

                LoggerHolder.logger.error(error) {}
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Contact pick results are forwarded only on RESULT_OK; cancelled ones fall through to
            // the superclass.
            dispatchResultToFragments(data, requestCode)
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            dispatchResultToFragments(data, requestCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newest intent instead of the one that
        // started the activity.
        setIntent(intent)

    }

    /**
     * On the main thread the dialog is dismissed directly and shouldBuild only appears in the log;
     * from any other thread HideDialogTask is posted to the main executor with that flag.
     */
    fun hideProgressOrRun(shouldBuild: Boolean = true) {
        LoggerHolder.logger.debug(HideProgressBarLogMessage(shouldBuild))
        if (Looper.myLooper() == Looper.getMainLooper()) {
            progressDialog?.dismiss()
        } else {
            AppExecutors.getInstance()
                .mainThreadExecutor
                .execute(HideDialogTask(this, shouldBuild))
        }
    }

    @SuppressLint("LogNotTimber")
    override fun onBackPressed() {

        supportFragmentManager.findFragmentById(R.id.frame_container)

        val list = supportFragmentManager.fragments
        val iterator: Iterator<Fragment?> = list.iterator()
        while (true) {
            var fragment: Fragment?
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                fragment = iterator.next()
            } while (fragment == null || !fragment.isVisible);

            if (fragment is SelectTypeFragment) {
                // The count is taken before the pop below, so one is subtracted to get what will
                // remain: with 2 entries, 1 remains and the child container stays visible; with 1
                // entry, 0 remains and the main layout comes back.
                val childFragments = fragment.childFragmentManager.backStackEntryCount - 1
                if (fragment.view != null) {
                  if (childFragments > 0) {

                      fragment.view!!.findViewById<LinearLayout>(R.id.mainLayout).visibility =
                          View.GONE

                      fragment.view!!.findViewById<FrameLayout>(R.id.container_fragment).visibility =
                          View.VISIBLE
                  } else {

                      fragment.view!!.findViewById<LinearLayout>(R.id.mainLayout).visibility =
                          View.VISIBLE

                      fragment.view!!.findViewById<FrameLayout>(R.id.container_fragment).visibility =
                          View.GONE
                      }
                }


            }else if(fragment is MobileAccessFragment){
                val childFragments = fragment.childFragmentManager.backStackEntryCount - 1
                if (fragment.view != null) {
                    if(childFragments > 0){

                        fragment.view!!.findViewById<LinearLayout>(R.id.mainLayout).visibility =
                            View.GONE

                        fragment.view!!.findViewById<FrameLayout>(R.id.container_fragment).visibility =
                            View.VISIBLE
                    }else{

                        // When the last child entry is about to go, the menu bar is shown and the
                        // header is reset to the access card title.
                        fragment.setMenuBarVisible(true);
                        fragment.updateHeader(0, fragment.getString(R.string.access_card), 0, 2);

                        fragment.view!!.findViewById<LinearLayout>(R.id.mainLayout).visibility =
                            View.VISIBLE

                        fragment.view!!.findViewById<FrameLayout>(R.id.container_fragment).visibility =
                            View.GONE
                    }

                }
            }

            val cfm = fragment.childFragmentManager

                LoggerHolder.logger.info( GoBackLogMessage(cfm))

            // The pop is queued; with no child entries left, the back press finishes the activity,
            // though the loop still goes on to any later visible fragment.
            if (cfm.backStackEntryCount > 0) {
                cfm.popBackStack()
            } else {
                finish()
            }



        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        // Only the tutorial image reacts to clicks; it opens the tutorial dialog with type 1,
        // under the class name as tag.
        if (view == findViewById<ImageView>(R.id.imgTutorial)) {
            val bundle1 = Bundle()
            val manageFm = supportFragmentManager
            val dialogFragment = MobileAccessTutorialDialog()
            bundle1.putInt(
                "MobileAccessTutorialDialog.ARG_TYPE",
                1
            )
            dialogFragment.arguments = bundle1

            dialogFragment.show(
                manageFm,
                MobileAccessTutorialDialog::class.java.canonicalName
            )

        }

    }

    companion object {


        /**
         * Kept in the companion, so every instance shares it; it is saved and restored through
         * keyPositionKey, and the code here does not change it otherwise.
         */
        var savedScreenPosition = 0
    }

    /**
     * Used by onRequestPermissionsResult when permissionRequest does not own the request code.
     */
    var permissionHelper: PermissionHelper? = null
    /**
     * Looked up by container view id in addFragmentOnce to give a new fragment its initial saved
     * state.
     */
    private var savedFragmentStates = SparseArray<Fragment.SavedState>()

    @SuppressLint("LogNotTimber")
    override fun onCreate(b: Bundle?) {

        super.onCreate(b)
        window.setBackgroundDrawable(null)
        setContentView(R.layout.fragment_main)
        val coreComponent =
            (this.application as App)
                .component as AppComponentImpl


        // Restore state: the key position.
        if (b != null) {
            savedScreenPosition = b.getInt(keyPositionKey, 0)


        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)


            // The pixel width is stored as text, for example 1080 becomes "1080".
            val width = metrics.widthPixels.toString() + ""

            // Creates the shared preferences handle lazily, so any earlier assignment is kept.
            if (PrefsStore.prefs == null) {
                PrefsStore.prefs =
                    App.getInstance()
                        .getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
            }

            // commit writes the value synchronously before the start fragment is added.
            PrefsStore.prefs!!
                .edit()
                .putString("SessionStore.SCREEN_WIDTH", width)
                .commit()




            progressDialog = Dialog(this)
            val inflater = LayoutInflater.from(applicationContext)
            val view: View = inflater.inflate(R.layout.dialog_progress, null)
            progressDialog?.setContentView(view)
            // Not cancelable, so the dialog goes away only through hideProgressOrRun or
            // HideDialogTask.
            progressDialog?.setCancelable(false)

            // An empty result selects SelectTypeFragment, otherwise MobileAccessFragment; both use
            // the same tag, so addFragmentOnce adds at most one of them.
            if(loadLorvoTor().size == 0){
                val screenKey = getString(R.string.mobile_access)

                val selectDoorFragment: Fragment = SelectTypeFragment()
                val bundlefrag = Bundle()
                bundlefrag.putString("SCREEN_KEY", screenKey)
                selectDoorFragment.arguments = bundlefrag

                val tag = getString(R.string.mobile_access)
                addFragmentOnce(selectDoorFragment, R.id.frame_container, tag)
            }else{
                val screenKey = getString(R.string.mobile_access)

                val mobileAccessFragment: Fragment = MobileAccessFragment()
                val bundlefrag = Bundle()
                bundlefrag.putString("SCREEN_KEY", screenKey)
                mobileAccessFragment.arguments = bundlefrag

                val tag = getString(R.string.mobile_access)
                addFragmentOnce(mobileAccessFragment, R.id.frame_container, tag)
            }



        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The location request of MobileAccessActivity comes back here too.
        val permissionHelper = if (requestCode == permissionRequest?.requestCode) permissionRequest else permissionHelper

        // Handles only the code of the chosen helper; any other code is left to the superclass
        // call above.
        if (permissionHelper != null && requestCode == permissionHelper.requestCode) {
            var grantedPermissions: MutableList<String> = ArrayList()

            var anyDenied = false
            var currentPosition = 0

            // grantResults and permissions are walked by the same index, for example [CAMERA,
            // READ_CONTACTS] with [GRANTED, DENIED] gives grantedPermissions = [CAMERA] and
            // anyDenied = true. An empty grantResults leaves anyDenied false and counts as all
            // granted.
            for (permission in grantResults) {
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    anyDenied = true
                } else {
                    grantedPermissions.add(permissions[currentPosition])
                }
                currentPosition += 1

            }


            if (anyDenied) {
                // Permission Denied
                val shouldShowRationale = permissionHelper.shouldShowRationale(permissions)

                // When rationale is not skipped and shouldShowRationale returns false, the denial
                // is treated as final: the settings screen opens, onResult(true) is reported and
                // nothing else runs.
                if (!permissionHelper.skipRationale && !shouldShowRationale) {

                    Log.d(permissionHelper.tag, "PERMISSION: Permission Denied By System")
                    permissionHelper.callbacks?.openAppSettings()
                    permissionHelper.onResult(true)
                    return
                } else {
                    Log.i(permissionHelper.tag, "PERMISSION: Permission Denied")
                }
                // With a partial grant, the granted subset and the remaining denied ones are
                // reported separately before the general denial callback.
                if (grantedPermissions.size > 0) {
                    permissionHelper.callbacks?.onPermissionsGranted(
                        grantedPermissions.toTypedArray()
                    )
                    permissionHelper.onDeniedList(permissions.filter { it !in grantedPermissions }.toTypedArray())
                }
                permissionHelper.callbacks?.onPermissionsDenied()
                permissionHelper.onResult(false)

            } else {
                Log.i(permissionHelper.tag, "PERMISSION: Permission Granted")
                // Only a full grant reaches onCameraOrContactsPermitted, which starts the flow for
                // pendingRequestCode.
                permissionHelper.callbacks?.onCameraOrContactsPermitted()
                permissionHelper.onAllGranted()
            }
        }


    }

    public override fun onPause() {

        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()


    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Store the active key position.
        super.onSaveInstanceState(outState)

        // Only savedScreenPosition is added; fragment state is saved by the superclass call.
        outState.putInt(
            keyPositionKey,
            savedScreenPosition
        )


    }
}
