/*
 * Shows a two-pane picker: a single-choice ListView of top-level TreeNode entries and a two-column
 * RecyclerView grid, driven by LinkageAdapter, that shows the tapped entry followed by its
 * children. newInstance packs the range type and multi-select flag into arguments. onCreate reads
 * the type, onCreateView wires the confirm button, and onViewCreated builds both adapters and
 * loads the top-level list through ApiService. Confirm hands the type and the adapter's selected
 * group to the listener set with setListener. The repository field must be set before the view is
 * created, because setupList calls it at once.
 */
package com.syvirio.mmzx.ui.common;

import dagger.android.support.DaggerFragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.model.CategoryNode;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.ui.adapter.LinkageAdapter;

import java.util.ArrayList;
import java.util.List;

public class RangeSelectFragment extends DaggerFragment {

  private RecyclerView recyclerView;
  private ListView listView;
  private ArrayAdapter<TreeNode> listAdapter;
  /**
   * Package-private so RangeSelectFragmentInjector can assign them; repository is read by
   * setupList and by the add-item callback.
   */
  CacheStore dataSource;
  ApiService repository;

  private LinkageAdapter rangeAdapter;
  /**
   * Read from the arguments in onCreate. 0 loads ranges and any other value loads addresses; the
   * value is passed back unchanged on confirm.
   */
  private int rangeType;
  private OnRangeSelectedListener listener;

  public static RangeSelectFragment newInstance(int rangeType, boolean multiSelectable) {
    Bundle args = new Bundle();
    args.putInt("range_type", rangeType);
    args.putBoolean("range_sel_multi", multiSelectable);
    RangeSelectFragment fragment = new RangeSelectFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    rangeType = getArguments().getInt("range_type");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_range_select, container, false);
    recyclerView = (RecyclerView) view.findViewById(R.id.listview_second);
    listView = (ListView) view.findViewById(R.id.listView_main);
    View btnConfirm = view.findViewById(R.id.select_btn_confirm);
    btnConfirm.setOnClickListener(v -> {
      if (listener != null) {
        // rangeAdapter is only created in setupList during onViewCreated, so this relies on clicks
        // arriving after the view is set up.
        listener.onSelected(rangeType, rangeAdapter.getSelectedGroup());
      }
    });
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupList();
  }

  private void setupList() {
    boolean rangeSelMulti = getArguments().getBoolean("range_sel_multi", true);
    listAdapter = new ArrayAdapter<TreeNode>(getActivity(), R.layout.item_linkage_main, R.id.textview);
    listView.setAdapter(listAdapter);
    rangeAdapter = new LinkageAdapter(getActivity(), rangeSelMulti, false);
    // Adding a custom item posts it through addRange off the main thread. On success the returned
    // node is inserted under its pid; on failure a short toast is shown.
    rangeAdapter.setItemAddListener((groupPosition, text) -> repository
        .addRange(groupPosition, text)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe((io.reactivex.functions.Consumer<CategoryNode>) node -> {
          rangeAdapter.addCustomItem(node.getPid(), node.getId(), node.getName());
        }, (io.reactivex.functions.Consumer<Throwable>) __ -> Toast.makeText(getContext(), "添加失败!", Toast.LENGTH_SHORT).show()));
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
    // The first item and the "add" items span the full row
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Example: with the header at 0 and an add row at 5, positions 0 and 5 take both columns
        // while 1 to 4 sit two per row.
        return position == 0 || rangeAdapter.isAddPosition(position) ? 2 : 1;
      }
    });
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(rangeAdapter);

    listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
    listView.setOnItemClickListener((parent, view, position, id) -> {
      TreeNode node = listAdapter.getItem(position);
      if (node != null && node.getChildren() != null) {
        // Copies the children and puts the tapped node itself at index 0, so a node with children
        // c1 and c2 becomes [node, c1, c2] and the node becomes the full-width first row. Nodes
        // with null children leave the grid unchanged.
        List<TreeNode> list = new ArrayList<>(node.getChildren());
        list.add(0, node);
        rangeAdapter.setLinkageGroups(list);
      }
    });
    (rangeType == 0 ? repository.getRanges() : repository.getAddresses())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe((io.reactivex.functions.Consumer<List<TreeNode>>) treeNodes -> {
          if (!treeNodes.isEmpty()) {
            // Clearing with notification off and then re-enabling it means only addAll triggers a
            // refresh. An empty result keeps whatever list was showing.
            listAdapter.setNotifyOnChange(false);
            listAdapter.clear();
            listAdapter.setNotifyOnChange(true);
            listAdapter.addAll(treeNodes);
            // Simulates a tap on the first row so the grid fills with that entry's group without
            // user input.
            listView.performItemClick(null, 0, -1);
          }
        }, (io.reactivex.functions.Consumer<Throwable>) timber.log.Timber::w);
  }

  public void setListener(OnRangeSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  public interface OnRangeSelectedListener {
    void onSelected(int rangeType, TreeNode node);
  }
}
