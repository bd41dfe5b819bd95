/*
 * Shows a full-screen dialog where the user rates a deal and hands the result to a listener. The
 * user first picks whether the deal succeeded, which swaps between two content panels and the text
 * hint. A successful deal needs text and a positive price. A failed deal needs a reason chosen
 * from two rows of cells, or typed text. onCreateView wires every click source, onClick validates
 * and dispatches, and onActivityCreated stretches the window once the dialog exists.
 */
package com.syvirio.mmzx.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.util.ErrorUtils;

/**
 * The fields hold views found in onCreateView, so they are valid only after that call; dealResult
 * starts as true, matching the successful-deal hint set at creation.
 */
public class RatingDialog extends DialogFragment implements View.OnClickListener {

    private EditText etRatingContent, etRatingMoney;
    private RatingBar ratingBar;
    private RatingSubmitListener listener;
    private ViewGroup dealContent, undealContent;
    private TextView tvDeal, tvUndeal;
    /**
     * The currently highlighted failure-reason cell, or null while none has been picked; it is
     * read on submit as the reason text.
     */
    private TextView selectedReason;

    private Boolean dealResult = true;

    /**
     * Factory that puts the title and hint into the fragment arguments, so they are stored with
     * the fragment instead of in fields.
     */
    public static RatingDialog newInstance(String title, String hint) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("hint", hint);
        RatingDialog dialog = new RatingDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments().getString("title");
        getArguments().getString("hint");
        View view = inflater.inflate(R.layout.dialog_rating_user, container, false);

        etRatingContent = (EditText) view.findViewById(R.id.rating_edit);
        etRatingContent.setHint(R.string.hint_rating_deal);
        view.findViewById(R.id.rating_close).setOnClickListener(v -> dismiss());
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        etRatingMoney = (EditText) view.findViewById(R.id.et_rating_money);

        dealContent = (ViewGroup) view.findViewById(R.id.rating_content_deal);
        undealContent = (ViewGroup) view.findViewById(R.id.rating_content_undeal);

        view.findViewById(R.id.rating_submit).setOnClickListener(this);
        view.findViewById(R.id.tv_rating_undeal).setOnClickListener(this);
        tvUndeal = (TextView) view.findViewById(R.id.tv_rating_undeal);
        tvUndeal.setOnClickListener(this);
        tvDeal = (TextView) view.findViewById(R.id.tv_rating_deal);
        tvDeal.setOnClickListener(this);

        // Every child of both reason rows shares one listener, so tapping any cell goes through
        // selectReason.
        TableRow row1 = (TableRow) view.findViewById(R.id.rating_undeal_reason_row1);
        int cellCount = row1.getChildCount();
        View.OnClickListener clickListener = v -> selectReason(v);
        for (int i = 0; i < cellCount; i++) {
            row1.getChildAt(i).setOnClickListener(clickListener);
        }

        TableRow row2 = (TableRow) view.findViewById(R.id.rating_undeal_reason_row2);
        cellCount = row2.getChildCount();
        for (int i = 0; i < cellCount; i++) {
            row2.getChildAt(i).setOnClickListener(clickListener);
        }

        return view;
    }

    /**
     * Moves the highlight to the tapped cell. First tap on A: A turns orange and, as a TextView,
     * gets white text and becomes selected. Tap on B: B turns orange, A goes back to the white
     * bordered background with grey text. Tapping the cell that is already selected returns at
     * once.
     */
    void selectReason(View v) {
        if (selectedReason == v) {
            return;
        }

        v.setBackgroundResource(R.drawable.bg_orange_solid_2dp);
        if (selectedReason != null) {
            selectedReason.setBackgroundResource(R.drawable.bg_white_border_2dp);
            selectedReason.setTextColor(getResources().getColor(R.color.color_grey_600));
        }
        if (v instanceof TextView) {
            selectedReason = (TextView) v;
            selectedReason.setTextColor(Color.WHITE);
        }
    }

    @Override
    public int getTheme() {
        // Returning the full-screen style here makes the fragment build its dialog with that
        // theme.
        return R.style.AppTheme_FullScreenDialog;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rating_submit: {

                // The text is trimmed, so input made only of spaces counts as empty.
                String content = etRatingContent.getText().toString().trim();

                if (dealResult == null) {
                    Toast.makeText(getContext(), "请选择交易是否成功！", Toast.LENGTH_SHORT).show();
                    break;
                } else if (dealResult && TextUtils.isEmpty(content)) {
                    Toast.makeText(getContext(), "评价内容不能为空！", Toast.LENGTH_SHORT).show();
                    break;
                }

                // For a failed deal the price is not checked, so zero or a negative value is
                // passed through.
                int money = ErrorUtils.toInt(etRatingMoney.getText().toString());
                if (dealResult && money <= 0) {
                    Toast.makeText(getContext(), "请填写成交价！", Toast.LENGTH_SHORT).show();
                    break;
                }

                String reason = selectedReason == null ? "" : selectedReason.getText().toString();
                // A successful deal already has non-empty text by this point, so this check only
                // matters for a failed deal, which needs either a picked reason or typed text.
                if (selectedReason == null && ErrorUtils.isEmpty(content)) {
                    Toast.makeText(getContext(), "请填写交易失败原因", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (listener != null) {
                    // Arguments in order: trimmed text, deal flag, star rating, price, reason text
                    // (empty when none picked), and the same trimmed text again as the last
                    // argument.
                    listener.onSubmit(content, dealResult, ratingBar.getRating(), money, reason, content);
                }
            }
            break;
            // Selecting either outcome clears the text box so text typed for one outcome is not
            // carried over, and swaps the checked icon between the two options.
            case R.id.tv_rating_deal:
                dealContent.setVisibility(View.VISIBLE);
                undealContent.setVisibility(View.GONE);
                tvDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rating_deal_checked, 0, 0);
                tvUndeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rating_notdeal_unchecked, 0, 0);
                dealResult = true;
                etRatingContent.setText("");
                etRatingContent.setHint(R.string.hint_rating_deal);
                break;
            case R.id.tv_rating_undeal:
                dealContent.setVisibility(View.GONE);
                undealContent.setVisibility(View.VISIBLE);
                tvDeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rating_deal_unchecked, 0, 0);
                tvUndeal.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rating_undeal_checked, 0, 0);
                dealResult = false;
                etRatingContent.setText("");
                etRatingContent.setHint(R.string.hint_rating_undeal);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Stretch the dialog window over the whole screen without padding or background
        Window window = getDialog().getWindow();
        if (window != null) {
            View rootView = window.getDecorView();
            rootView.setPadding(0, 0, 0, 0);
            // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so both width and height fill the
            // screen.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new BitmapDrawable());
        }
    }


    /**
     * Without a listener the submit button still validates and shows toasts, but reports nothing.
     */
    public void setListener(RatingSubmitListener listener) {
        this.listener = listener;
    }

    public interface RatingSubmitListener {
        void onSubmit(String dealCount, boolean good, float totalEvaluate, int totalAmount, String failReason, String evaluateContent);
    }
}
