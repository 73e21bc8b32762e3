/*
 * Lets a RecyclerView reorder items by dragging in any direction, with swiping turned off. Each
 * step of a drag reports the from and to positions to the optional ItemMoveListener, so the caller
 * can reorder its data, and then moves the item in the adapter.
 */
package com.brabenor.youjiang.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类描述：RecyclerView拖动帮助类
 */
public class DragItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * 是否启用长按拖动
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does not start a drag, so the caller must start one with
        // ItemTouchHelper.startDrag, for example from a handle's touch listener.
        return false;
    }

    /**
     * 在用户操作的时候获取flag
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;

        // Swipe flags are 0, so onSwiped is never called.
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * 拖动条目交换位置时通知监听并刷新列表
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        // The listener runs before notifyItemMoved so the data already matches the new order when
        // the view moves; without a listener only the views move.
        if (itemMoveListener != null) {
            itemMoveListener.onMove(fromPosition, toPosition);
        }
        recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move was accepted, so the drag continues from
        // the new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }


    //重要回调接口，用于交换数据源的item索引，以及RecyclerView中ViewHolder的位置关系。
    public interface ItemMoveListener {//重要回调接口

        void onMove(int fromPosition, int toPosition);
    }

    /**
     * Public and optional; set it before a drag starts.
     */
    public ItemMoveListener itemMoveListener;
}
