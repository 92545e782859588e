// Stand-in for the image cropper library (com.theartofdev.edmodo.cropper, not served by a registry): the
// guideline setting of CropImageOptions.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        ON
    }
}
