/*
 * Fills WebActivity's webView and pb from the root view on construction and nulls them on unbind;
 * a second unbind throws because target is cleared after the first.
 */
package com.syvirio.mmzx.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class WebActivity_ViewBinding implements Unbinder {

    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity activity, View v) {
        this.target = activity;
        // findRequiredViewAsType throws if the id is missing or the view is of another class,
        // naming the quoted field in the message.
        activity.webView  = Utils.findRequiredViewAsType(v, R.id.webView, "field 'webView'", WebView.class);
        activity.pb = Utils.findRequiredViewAsType(v, R.id.pb, "field 'pb'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebActivity activity = target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.webView = null;
        activity.pb = null;
    }

}
