/*
 * Callbacks the presenter delivers to the activity on the main thread; the presenter side only
 * extends ResultCallback and adds nothing.
 */
package com.syvirio.mmzx.ui.company.auth;

import com.syvirio.mmzx.ResultCallback;

public interface SimpleAuthContract {
    interface View{
        void onUploadSuccess(String path,String deletePath, String url);
        void onUploadFailed(String msg);
        void onSubmitFailed(String msg);
        void onAuthSuccess();
    }

    interface Presenter extends ResultCallback {

    }
}
