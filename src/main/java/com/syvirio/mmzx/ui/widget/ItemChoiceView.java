/*
 * A text view that opens a drop-down list under itself on click and shows the picked entry as its
 * text. setEntries builds the popup on first use and fills it; until it is called, clicks do
 * nothing. When showAdd is on, the first row is a custom entry that opens an input dialog. The
 * confirmed text is then set as the value and passed to OnAddUnitListener.
 */
package com.syvirio.mmzx.ui.widget;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.util.DensityUtils;

import java.util.List;

/**
 * 点击后弹出下拉列表选择item；showAdd时第一项为自定义，点击后弹框输入
 */
public class ItemChoiceView extends AppCompatTextView implements AdapterView.OnItemClickListener {

    private boolean showAdd = true;
    private ListPopupWindow popup;
    private ArrayAdapter<String> adapter;
    private CustomAlertDialog inputDialog;
    OnAddUnitListener onAddUnitListener;

    public ItemChoiceView(Context context) {
        super(context);
        setupClickListener(context);
    }

    public ItemChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener(context);
    }

    public ItemChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener(context);
    }

    private void setupClickListener(Context context) {
        setOnClickListener(v -> {
            if (popup != null) {
                // Matches the popup width to this view's measured width each time it is shown.
                popup.setWidth(getMeasuredWidth());
                popup.show();
            }
        });
    }

    public void setEntries(List<String> list) {
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            adapter = new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_spinner_dropdown_item);
            popup.setAdapter(adapter);
            popup.setOnItemClickListener(this);
        }
        // Notifications stay off while the list is cleared and the custom row is added; addAll
        // then runs with them on, so the list refreshes once. Example: with showAdd on, the list
        // ["kg","box"] gives the rows "custom", "kg", "box". setShowAdd takes effect only on the
        // next setEntries.
        adapter.setNotifyOnChange(false);
        adapter.clear();
        if (showAdd) {
            adapter.add(getResources().getString(R.string.custom));
        }
        adapter.setNotifyOnChange(true);
        adapter.addAll(list);
    }

    public void setShowAdd(boolean b) {
        this.showAdd = b;
    }

    public void setOnAddUnitListener(OnAddUnitListener onAddUnitListener) {
        this.onAddUnitListener = onAddUnitListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup closes before either branch runs.
        popup.dismiss();
        if (showAdd && position == 0) {
            // The dialog and its EditText are built once and reused, so a reopened dialog still
            // holds the previous text.
            if (inputDialog == null) {
                EditText edit = new EditText(getContext());
                edit.setBackgroundResource(R.drawable.bg_edittext_gray_2dp);
                TextViewCompat.setTextAppearance(edit, R.style.defaultEditStyle);
                int unit = DensityUtils.dpToPx(getContext(), 8.0F);
                // Horizontal padding is 8dp, while the vertical padding copies this view's own.
                edit.setPadding(unit, getPaddingTop(), unit, getPaddingBottom());
                edit.setHint(R.string.purchase_unit_hint);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                int margin = DensityUtils.dpToPx(getContext(), 16.0F);
                layoutParams.setMarginStart(margin);
                layoutParams.setMarginEnd(margin);
                edit.setLayoutParams(layoutParams);
                inputDialog = new CustomAlertDialog.Builder(getContext())
                        .setTitle(R.string.purchase_unit_input)
                        .setCustomView(edit)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            // The listener receives the untrimmed text while the view shows it
                            // trimmed, and the text is set even when it is empty.
                            if (onAddUnitListener != null)
                                onAddUnitListener.onUnitAdded(edit.getText().toString());
                            setText(edit.getText().toString().trim());
                        }).setPositiveTextColor(R.color.colorPrimaryOrange).create();
            }
            inputDialog.show();
        } else {
            // Any other row's string becomes the text; with showAdd off, row 0 is an ordinary
            // entry.
            setText(String.valueOf(parent.getAdapter().getItem(position)));
        }
    }

    public interface OnAddUnitListener {
        void onUnitAdded(String newUnit);
    }
}
