/*
 * Lists the user's purchase posts vertically with dividers. The toolbar's back icon finishes the
 * activity and its add icon opens PurchasingActivity. A click on an item asks the user to confirm
 * closing it, and a delete request asks the user to confirm deleting it. Each confirmation calls
 * MyPurchasesViewModel with the row position and the purchase id. The view model posts an
 * OperationResult carrying that same position, and observers here then mark the row expired or
 * remove it and show a toast. The position captured at click time is used unchanged when the
 * result returns.
 */
package com.syvirio.mmzx.ui.profile.purchase;

import android.databinding.DataBindingUtil;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PurchaseSimple;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.databinding.ActivityMyPurchaseBinding;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.MyPurchasesAdapter;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.purchase.publish.PurchasingActivity;
import com.syvirio.mmzx.util.DrawableDividerDecoration;

public class MyPurchasesActivity extends BaseActivity implements MyPurchasesAdapter.PurchaseActionListener {

    RecyclerView recyclerView;
    MyPurchasesViewModel purchasesViewModel;
    MyPurchasesAdapter adapter;
    private ActivityMyPurchaseBinding binding;

    /**
     * binding and purchasesViewModel are assigned here, and setupViews reads both, so this must have run
     * first.
     */
    @Override
    protected boolean shouldSkipSetContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_purchase);
        // The view model is scoped to this activity through viewModelFactory and is also handed to
        // the layout binding.
        purchasesViewModel = ViewModelProviders.of(this, viewModelFactory).get(MyPurchasesViewModel.class);
        binding.setViewModel(purchasesViewModel);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        setTitleText(getString(R.string.purchase_act_list));
        setLeftClickListener(this::onBackClick);
        setRightIcon(R.drawable.icon_small_add, this::publishPurchase);
        // Reads binding, so this runs only after shouldSkipSetContentView has assigned it.
        recyclerView = binding.recyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter also receives purchasesViewModel.
        adapter = new MyPurchasesAdapter(this, purchasesViewModel);
        adapter.setListener(this);
        DrawableDividerDecoration decoration = new DrawableDividerDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.list_divider_main);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // Observed with this activity as lifecycle owner, so results are delivered only while it
        // is active.
        purchasesViewModel.getCloseResult().observe(this, operationResult -> {
            assert operationResult != null;
            if (operationResult.success) {
                // A closed purchase stays in the list and only its row at the returned position is
                // changed.
                adapter.markAsExpired(operationResult.position);
                Toast.makeText(this, R.string.purchase_msg_close_suc, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.purchase_msg_close_failed, Toast.LENGTH_SHORT).show();
            }
        });

        purchasesViewModel.getDeleteResult().observe(this, operationResult -> {
            assert operationResult != null;
            if (operationResult.success) {
                // A deleted purchase is removed at the position captured when delete was
                // requested.
                adapter.removeItem(operationResult.position);
                Toast.makeText(this, R.string.purchase_msg_delete_suc, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.purchase_msg_delete_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void onBackClick(View view) {
        finish();
    }

    public void publishPurchase(View view) {
        // Casting null to TreeNode picks the startWithType overload that takes a TreeNode.
        PurchasingActivity.startWithType(this, (TreeNode) null);
    }

    public static void start(Context context) {
        Intent i = new Intent(context, MyPurchasesActivity.class);
        context.startActivity(i);
    }


    @Override
    public void onItemClick(int position, PurchaseSimple purchase) {
        // Closing happens only through the positive button; position and purchase are captured
        // when the dialog is built.
        new CustomAlertDialog.Builder(this)
                .setTitle(R.string.purchase_dialog_close_title)
                .setMessage(R.string.purchase_dialog_close_message)
                .setPositiveButton(R.string.confirm, (dialog, which) ->
                        purchasesViewModel.closePurchase(position, purchase.getId()))
                .setPositiveTextColor(R.color.color_rose_red)
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    @Override
    public void onItemDelete(int position, PurchaseSimple purchase) {
        // Same flow as closing, but with no message and calling deletePurchase.
        new CustomAlertDialog.Builder(this)
                .setTitle(R.string.purchase_dialog_delete_title)
                .setPositiveButton(R.string.confirm, (dialog, which) -> purchasesViewModel.deletePurchase(position, purchase.getId()))
                .setPositiveTextColor(R.color.color_rose_red)
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

}
