/*
 * Lets the user pick a range from a two-level tree and returns it to the calling activity.
 * Top-level TreeNodes from companyDataSource.getRanges() fill the left ListView. Tapping one hands
 * that node and its children to the LinkageAdapter in a two-column grid, and confirm returns the
 * adapter's selected group under RESLUT_CODE_RANGE. The launch helpers set intent extras for
 * multi-select, role and a publish flag that switches the title and hint wording.
 * companyDataSource must be injected before onCreate reaches setupList.
 */
package com.syvirio.mmzx.ui.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.LinkageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RangeSelectActivity extends BaseActivity {
    /**
     * Result extra key; its value is the TreeNode chosen on confirm.
     */
    public static final String RESLUT_CODE_RANGE = "RESLUT_CODE_RANGE";

    private static final String ROLE_RANGE_SELECT = "range_role";
    private static final String RANGESELMULTI = "range_sel_multi";
    /**
     * When this extra is missing, isPublish defaults to false, which gives the sale-range title
     * and hint.
     */
    private static final String RANGEISCLICK = "range_is_publish";

    @BindView(R.id.listView_main)
    ListView mListViewMain;
    @BindView(R.id.listview_second)
    RecyclerView mRecyclerView;

    CacheStore rangeRepository;
    ApiService companyDataSource;

    private ArrayAdapter<TreeNode> rangeAdapter;
    private LinkageAdapter selectAdapter;
    private boolean isPublish;
    int mode = 1;
    private int role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setupList, which attaches adapters and listeners to them.
        ButterKnife.bind(this);
        setupActions();
        setupList();
    }

    private void setupActions() {
        setLeftClickListener(v -> finish());

        setRightText(getString(R.string.confirm), v -> {
            // The result is accepted only when a group is selected and it has at least one child;
            // otherwise a hint toast is shown and the screen stays open.
            TreeNode node = selectAdapter.getSelectedGroup();
            if (node != null && !node.getChildren().isEmpty()) {

                Intent intent = new Intent();
                intent.putExtra(RESLUT_CODE_RANGE, node);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (isPublish)
                    Toast.makeText(getApplicationContext(), R.string.tip_select_product, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getApplicationContext(), R.string.tip_select_ranges, Toast.LENGTH_SHORT).show();
            }
        });

        isPublish = getIntent().getBooleanExtra(RANGEISCLICK, false); //为了区分购买范围和出售范围的提示
        if (isPublish) {
            setTitleText(getString(R.string.select_purchase_range));
        } else {
            setTitleText(getString(R.string.select_sale_range));
        }
    }

    @Override
    protected int getLayoutId() {
        // role is captured here as a side effect and defaults to 1 when the extra is absent, as it
        // is with launchForResult.
        role = getIntent().getIntExtra(ROLE_RANGE_SELECT,1);
        return R.layout.activity_range_select;
    }
    private void setupList() {
        boolean multiSelect = getIntent().getBooleanExtra(RANGESELMULTI, false);

        // Each row shows the TreeNode's toString() in the item layout's textview.
        rangeAdapter = new ArrayAdapter<>(this, R.layout.item_linkage_main, R.id.textview);
        mListViewMain.setAdapter(rangeAdapter);
        selectAdapter = new LinkageAdapter(this, multiSelect, true);
        // Adding a custom item calls addRange on the IO scheduler. Back on the main thread, the
        // returned node is inserted under its pid; a failure toasts the error message.
        selectAdapter.setItemAddListener((parentId, name) -> {
            companyDataSource.addRange(parentId, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(node -> {
                selectAdapter.addCustomItem(node.getPid(), node.getId(), node.getName());
            }, throwable -> {
                Toast.makeText(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            });
        });
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0, which holds the parent node itself, and the add-item position both
                // span two columns, while every other item takes one. With three children, for
                // example, the parent fills row one, children 1 and 2 share row two, and child 3
                // starts row three.
                return (position == 0 || selectAdapter.isAddPosition(position)) ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(selectAdapter);

        mListViewMain.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListViewMain.setOnItemClickListener((parent, view, position, id) -> {
            TreeNode parentValue = rangeAdapter.getItem(position);
            if (parentValue != null && parentValue.getChildren() != null) {
                // The child list is copied so that prepending the parent leaves the node's own
                // children unchanged; a node with null children leaves the grid as it was.
                List<TreeNode> children = new ArrayList<>(parentValue.getChildren());
                children.add(0, parentValue);
                selectAdapter.setLinkageGroups(children);
            }
        });

        // After loading, a simulated click on position 0 shows the first group's children. An
        // empty list leaves both panes empty, and errors are only logged.
        companyDataSource.getRanges().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            if (!list.isEmpty()) {
                rangeAdapter.addAll(list);
                //模拟点击一次
                mListViewMain.performItemClick(null, 0, -1);
            }
        }, timber.log.Timber::w);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets no role and no publish flag, so role defaults to 1 and sale-range wording is used.
     */
    public static void launchForResult(Activity activity, int code, boolean multSel) {
        Intent starter = new Intent(activity, RangeSelectActivity.class);
        starter.putExtra(RANGESELMULTI, multSel);
        activity.startActivityForResult(starter, code);
    }

    public static void launchWithRole(Activity activity, int code, boolean multSel, int role) {
        Intent starter = new Intent(activity, RangeSelectActivity.class);
        starter.putExtra(RANGESELMULTI, multSel);
        starter.putExtra(ROLE_RANGE_SELECT, role);
        activity.startActivityForResult(starter, code);
    }

    /**
     * Requests single select, role 1 and the publish flag, which gives purchase-range wording.
     */
    public static void launchPublish(Activity activity, int code) {
        Intent starter = new Intent(activity, RangeSelectActivity.class);
        starter.putExtra(RANGESELMULTI, false);
        starter.putExtra(ROLE_RANGE_SELECT, 1);
        starter.putExtra(RANGEISCLICK, true);
        activity.startActivityForResult(starter, code);
    }
}
