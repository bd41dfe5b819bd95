/*
 * Binds one amount option in a top-up list. An item is either a preset amount button or a
 * free-entry text box. Selection lives in the shared item list's click flags, not in the holder:
 * tapping a preset clears every flag, sets its own, and reports its amount. Typing in the box
 * clears the flags and reports each parsable amount. Colors come from the flags, so a change in
 * selection shows only after rows are bound again.
 */
package com.syvirio.mmzx.ui.holder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.MoneyList;
import com.syvirio.mmzx.ui.adapter.MoneyListAdapter;

import java.util.List;

public class MoneyHolder extends RecyclerView.ViewHolder {

    private final TextView tvMoney;
    private final EditText etMoney;
    private final RelativeLayout rlMoney;
    private final TextView tvDes;
    /**
     * The watcher last added to etMoney; it is kept so it can be removed when the holder is bound
     * again.
     */
    private TextWatcher moneyWatcher;

    public MoneyHolder(View itemView) {
        super(itemView);
        tvMoney = (TextView) itemView.findViewById(R.id.tv_item_money);
        etMoney = (EditText) itemView.findViewById(R.id.et_item_money);
        rlMoney = (RelativeLayout) itemView.findViewById(R.id.rl_item_money);
        tvDes = (TextView) itemView.findViewById(R.id.tv_item_money_des);
    }

    public void bind(final List<MoneyList.MoneyInfo> items, final int pos, MoneyListAdapter.MoneyItemListener listener) {

        // pos has to be a valid index into items, because get throws otherwise.
        final MoneyList.MoneyInfo item = items.get(pos);
        if (item != null) {
            if (item.isItemEt()){
                rlMoney.setVisibility(View.GONE);
                etMoney.setVisibility(View.VISIBLE);
                // Tapping the entry box clears the selection of every preset amount, so a typed
                // amount and a preset are not both marked.
                etMoney.setOnClickListener(view -> {
                    deselectAll(items);
                });
                // Without this removal, each rebind of a recycled holder would stack another
                // watcher, and every keystroke would report the amount once per stacked watcher.
                if (moneyWatcher != null) {
                    etMoney.removeTextChangedListener(moneyWatcher);
                }
                etMoney.addTextChangedListener(moneyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (listener != null) {
                            String money = etMoney.getText().toString().trim();
                            if (!TextUtils.isEmpty(money)) {
                                // Every non-empty edit that parses reports the amount. Integer.valueOf
                                // throws on text that is not an int, e.g. "12a" or anything above
                                // 2147483647; such text is not reported.
                                try {
                                    listener.onItemAction(Integer.valueOf(money));
                                } catch (NumberFormatException e) {
                                    // not a valid int amount
                                }
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }else {
                etMoney.setVisibility(View.GONE);
                rlMoney.setVisibility(View.VISIBLE);
                // The amount is shown with the yuan suffix; for example 50 becomes "50元".
                tvMoney.setText(item.getMoney() + "元");
                tvDes.setText(item.getPrivilege());
                // Unselected presets use an orange border with orange amount text and grey
                // description. Selected presets use the orange button background with white text.
                rlMoney.setBackground(itemView.getContext().getResources().getDrawable(!item.isClickStatus() ? R.drawable.bg_orange_border_2dp : R.drawable.bg_orange_btn_selector));
                tvMoney.setTextColor(Color.parseColor(!item.isClickStatus() ? "#FB9607" : "#ffffff"));
                tvDes.setTextColor(Color.parseColor(!item.isClickStatus() ? "#757575" : "#ffffff"));

                rlMoney.setOnClickListener(view -> {
                    if (listener != null) {
                        deselectAll(items);
                        // Marks this position in the shared list after all flags are cleared, so
                        // at most one preset stays selected.
                        items.get(pos).setClickStatus(true);
                        listener.onItemClick(item.getMoney());
                    }
                });
            }

        }
    }

    /**
     * Sets the click flag of every item in the shared list to false, including the entry-box item.
     */
    private void deselectAll(List<MoneyList.MoneyInfo> moneys) {
        for (MoneyList.MoneyInfo money : moneys) {
            money.setClickStatus(false);
        }
    }

}
