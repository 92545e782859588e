/*
 * Empty AndroidViewModel that gives ActivationCallback access to the Application.
 */
package app.hid.api

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ActivationViewModel(application: Application) : AndroidViewModel(application) {

}
