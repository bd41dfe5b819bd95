/*
 * Builds an alert dialog from one layout, holding a title, a message or custom view, and up to two
 * text buttons. A Builder collects the settings and hands them to the constructor, which only
 * stores them. The views are inflated and filled in onCreate, so every setting must be in place
 * before the dialog is first shown. Button clicks become Messages on an inner Handler. The Handler
 * runs the caller's DialogInterface.OnClickListener and then, from a second queued message,
 * dismisses the dialog.
 */
package com.syvirio.mmzx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvirio.mmzx.R;

import java.lang.ref.WeakReference;

public class CustomAlertDialog extends Dialog {

    /**
     * Bound in bindViews. The click listener compares the clicked view with these fields to pick
     * which template message to send.
     */
    TextView positiveButton;
    TextView negativeButton;
    /**
     * Template messages built by setButton, with the button constant as what and the listener as
     * obj. They are null when no listener was given, and then a click only dismisses the dialog.
     */
    Message  positiveMessage;
    Message  negativeMessage;

    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence message;
    private CharSequence title;

    private View customView;
    private TextView titleView;
    private TextView messageView;
    private Drawable titleBackground;
    private int      titleTextAppearance;
    private int      positiveTextColor;
    private int      negativeTextColor;

    /**
     * Created in a field initializer, so it exists before the Builder constructor calls setButton.
     * It uses the looper of the thread that constructs the dialog.
     */
    private ButtonHandler buttonHandler = new ButtonHandler(this);

    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Message m = null;
            // Message.obtain makes a copy, so sendToTarget recycles the copy rather than the
            // stored template. This lets the same button fire on every click.
            if (v == positiveButton && positiveMessage != null) {
                m = Message.obtain(positiveMessage);
            } else if (v == negativeButton && negativeMessage != null) {
                m = Message.obtain(negativeMessage);
            }
            if (m != null) {
                m.sendToTarget();
            }

            // Post a message so we dismiss after the above handlers are executed
            buttonHandler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG, CustomAlertDialog.this).sendToTarget();
        }
    };

    public CustomAlertDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
    }

    /**
     * Copies the Builder's settings. setButton turns each listener into a template message, and
     * the text colors and title style stay 0 when the Builder never set them.
     */
    CustomAlertDialog(Builder builder) {
        this(builder.context);
        setButton(DialogInterface.BUTTON_POSITIVE, builder.positiveText, builder.positiveListener);
        setButton(DialogInterface.BUTTON_NEGATIVE, builder.negativeText, builder.negativeListener);
        this.message = builder.message;
        this.title = builder.title;
        this.customView = builder.customView;
        this.titleBackground = builder.titleBackground;
        this.titleTextAppearance = builder.titleStyle;
        this.positiveTextColor = builder.positiveTextColor;
        this.negativeTextColor = builder.negativeTextColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is built here rather than in the constructor, so values set after construction
        // but before the first show still appear.
        setupContent();
    }

    private void setupContent() {
        setContentView(R.layout.dialog_layout_alert);
        bindViews();
    }

    private void bindViews() {
        // line1 and line2 are divider views. line1 is hidden only when neither button has text,
        // and line2 whenever the negative button has none.
        View line1 = findViewById(R.id.line1);
        View line2 = findViewById(R.id.line2);

        //buttons
        positiveButton = ((TextView) findViewById(R.id.button_positive));
        negativeButton = ((TextView) findViewById(R.id.button_nagative));
        positiveButton.setOnClickListener(buttonClickListener);
        negativeButton.setOnClickListener(buttonClickListener);
        // Bit mask of the visible buttons: 1 for positive, 2 for negative. With only a negative
        // label, index ends as 2 and line1 stays visible. With neither label, index stays 0 and
        // line1 is hidden.
        int index = 0;
        if (TextUtils.isEmpty(this.positiveText)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(this.positiveText);
            positiveButton.setVisibility(View.VISIBLE);
            index |= 1;
        }
        // A color of 0 is read as unset and leaves the layout's text color in place.
        if (positiveTextColor != 0) {
            positiveButton.setTextColor(positiveTextColor);
        }

        if (TextUtils.isEmpty(this.negativeText)) {
            negativeButton.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            negativeButton.setText(this.negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            index |= 2;
        }
        if (negativeTextColor != 0) {
            negativeButton.setTextColor(negativeTextColor);
        }
        if (index == 0) {
            line1.setVisibility(View.GONE);
        }

        //messages
        messageView = ((TextView) findViewById(R.id.message));
        // A custom view replaces the message. The ViewStub is inflated into a FrameLayout that
        // hosts it, and the message view is hidden even if a message was set.
        if (this.customView != null) {
            ViewStub viewStub = ((ViewStub) findViewById(R.id.view_stub));
            FrameLayout layout = (FrameLayout) viewStub.inflate();
            layout.addView(customView);
            messageView.setVisibility(View.GONE);
        } else {
            // A null message hides the view, while an empty one keeps it visible with no text. The
            // title below follows the same rule.
            if (this.message != null) {
                this.messageView.setText(this.message);
            } else {
                this.messageView.setVisibility(View.GONE);
            }
        }

        //title
        titleView = ((TextView) findViewById(android.R.id.title));
        if (this.title != null) {
            this.titleView.setText(this.title);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
        if (titleBackground != null) {
            this.titleView.setBackground(titleBackground);
        }
        // Only a positive style resource id is applied. 0 keeps the layout's own title style.
        if (titleTextAppearance > 0) {
            TextViewCompat.setTextAppearance(titleView, titleTextAppearance);
        }
    }


    /**
     * Stores the label and, when a listener is given, a template message whose what is the button
     * constant. A null listener clears any earlier message. Only BUTTON_POSITIVE and
     * BUTTON_NEGATIVE are accepted, and any other value throws. bindViews reads these fields once,
     * so calling this after the dialog is built does not change the visible buttons.
     */
    public void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        Message message = null;
        if (listener != null) {
            message = buttonHandler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveMessage = message;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeMessage = message;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        // Keeps the resolved string so bindViews can use it if the views are not built yet, and
        // updates the title view at once if they are.
        this.title = getContext().getString(titleId);
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    /**
     * Runs button listeners and the dismiss step on the dialog's thread. The dialog is held only
     * weakly here, so dialogRef.get() can return null once the dialog has been collected.
     */
    private static final class ButtonHandler extends Handler {
        // Button clicks have Message.what as the BUTTON{1,2,3} constant
        private static final int MSG_DISMISS_DIALOG = 1;

        private WeakReference<DialogInterface> dialogRef;

        public ButtonHandler(DialogInterface dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL are negative constants, so they
            // never clash with MSG_DISMISS_DIALOG, which is 1.
            switch (msg.what) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                    break;

                // For this message the dialog travels as obj rather than through dialogRef.
                case MSG_DISMISS_DIALOG:
                    ((DialogInterface) msg.obj).dismiss();

            }
        }
    }


    /**
     * Collects settings through chained setters. create passes them to the dialog, and show also
     * displays it. The int overloads resolve string resources at once through the Builder's
     * context.
     */
    public static class Builder {
        CharSequence title;
        CharSequence message;
        DialogInterface.OnCancelListener cancelListener;
        DialogInterface.OnDismissListener dismissListener;
        DialogInterface.OnKeyListener keyListener;
        CharSequence positiveText;
        DialogInterface.OnClickListener positiveListener;
        CharSequence negativeText;
        DialogInterface.OnClickListener negativeListener;
        Context context;
        /**
         * Dialogs are cancelable unless this field is changed before create.
         */
        boolean cancelable = true;
        View customView;
        Drawable titleBackground;
        int titleStyle;
        int      positiveTextColor;
        int      negativeTextColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setMessage(CharSequence msg) {
            this.message = msg;
            return this;
        }

        public Builder setMessage(int msg) {
            return setMessage(context.getString(msg));
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(text);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getString(text);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Takes a color resource id and stores the resolved color value. The dialog treats a value
         * of 0 as unset.
         */
        public Builder setPositiveTextColor(int resId) {
            this.positiveTextColor = android.support.v4.content.ContextCompat.getColor(context, resId);
            return this;
        }

        public Builder setNegativeTextColor(int resId) {
            this.negativeTextColor = android.support.v4.content.ContextCompat.getColor(context, resId);
            return this;
        }

        public Builder setCustomView(View view) {
            customView = view;
            return this;
        }

        public Builder setTitleBackground(Drawable background) {
            titleBackground = background;
            return this;
        }

        /**
         * Selects one fixed title text appearance style.
         */
        public Builder setTitleStyle() {
            titleStyle = R.style.livelyDialogTitleText;
            return this;
        }

        /**
         * The cancel and dismiss listeners are passed on even when null, but the key listener only
         * when it is set.
         */
        public CustomAlertDialog create() {
            CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
            return dialog;
        }

        public CustomAlertDialog show() {
            CustomAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
