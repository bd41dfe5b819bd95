/*
 * Receives each image status change the view model reports, including restored images.
 */
package com.syvirio.mmzx.ui.purchase.publish;

public interface UploadListener {
    void onImageStatusChanged(PurchasingViewModel.UploadImageStatus imageStatus);
}
