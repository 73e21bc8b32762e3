/*
 * RecyclerView grid for choosing and arranging up to maxNum image paths, with a trailing add cell
 * while fewer than maxNum are chosen. XML attributes set the column count, aspect ratio, spacing,
 * icons, dragging and delete icons. The first measure pass derives the picture height and adjusts
 * padding. init must be called with the backing list before anything else, and the view then adds,
 * removes and reorders entries in that same list object. Picture and add-cell clicks go to an
 * optional callback, or else open the image browser or the image picker.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.ImageChooseUtil;

import java.util.ArrayList;

/**
 * 选择商品图片
 */
public class ImageChooseView extends RecyclerView {
    private ArrayList<String> listPic;
    private OnPicClickCallback onPicClickCallback;
    private boolean dragEnable = true;
    private boolean showDelIcon = true;

    private ChooseImageAdapter adapter;
    private int width;
    private int maxNum;//需要选择的图片数量
    private float ratio;   //图片宽高比
    private int horizontalSpacing;
    private int verticalSpacing;

    private int picH;  //图片的高度

    private int iconAdd;
    private int iconDel;
    private int numColumns;//图片列数
    private boolean noScaleType = false;

    public ImageChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their index within the ImageChooseView styleable. The defaults
        // are 5 images, ratio 1.0, 3 columns, no spacing, dragging and delete icons on, and
        // noScaleType off.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageChooseView);
        if (typedArray != null) {
            maxNum = typedArray.getInt(5, 5);
            ratio = typedArray.getFloat(7, 1.0f);
            iconAdd = typedArray.getResourceId(1, R.mipmap.icon_add_goods);
            iconDel = typedArray.getResourceId(2, R.mipmap.icon_delete_pic);
            numColumns = typedArray.getInt(6, 3);
            horizontalSpacing = typedArray.getDimensionPixelOffset(4, 0);
            verticalSpacing = typedArray.getDimensionPixelOffset(9, 0);
            dragEnable = typedArray.getBoolean(3, true);
            showDelIcon = typedArray.getBoolean(8,true);
            noScaleType = typedArray.getBoolean(0,false);
        }
        setOverScrollMode(OVER_SCROLL_NEVER);
        setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Runs until a width has been captured. Later size changes do not recompute picH, and the
        // padding change below, which triggers another layout, is not applied twice.
        if (width == 0) {
            width = MeasureSpec.getSize(widthSpec);
            int paddingStart;
            if (getPaddingStart() > 0) {
                paddingStart = getPaddingStart();
            } else {
                paddingStart = getPaddingLeft();
            }
            int paddingEnd;
            if (getPaddingEnd() > 0) {
                paddingEnd = getPaddingEnd();
            } else {
                paddingEnd = getPaddingRight();
            }
            int viewW = width - paddingStart - paddingEnd;
            // Example: width 1080 with 30 px padding on each side gives viewW 1020. With 3 columns
            // and 15 px spacing, (1020 - 30) / 3 = 330 in integer division, and dividing by ratio
            // 1.0 gives picH 330.
            picH = (int) (((viewW - (numColumns - 1) * horizontalSpacing) / numColumns) / ratio);
            //计算好图片大小之后，预扣除边框大小
            int offsetPadding = DpUtil.dp2px(5);
            // Start and top lose 5 dp. End and bottom lose the spacing minus 5 dp, which matches
            // the right and bottom padding the adapter gives each item.
            setPadding(paddingStart - offsetPadding, getPaddingTop() - offsetPadding, paddingEnd - (horizontalSpacing - offsetPadding), getPaddingBottom() - (verticalSpacing - offsetPadding));
        }
        super.onMeasure(widthSpec, heightSpec);

    }

    public void init(ArrayList<String> listPic) {
        // The list is kept by reference, so every add, remove and move below changes the caller's
        // list.
        this.listPic = listPic;
        setLayoutManager(new GridLayoutManager(getContext(), numColumns));
        setAdapter(adapter = new ChooseImageAdapter());
        if (dragEnable) {
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                private RecyclerView.ViewHolder lastDragViewHolder;

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // The add cell sits at position listPic.size() and gets no movement flags, so
                    // it cannot be dragged.
                    if (viewHolder.getAdapterPosition() == listPic.size()) return 0;
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    if (onDragChangeCallback != null) {
                        onDragChangeCallback.onDragChanged();
                    }
                    // Moves the path from the dragged position to the target, e.g. [a, b, c]
                    // dragged from 0 to 2 becomes [b, c, a], then animates the same move.
                    String remove = listPic.remove(viewHolder.getAdapterPosition());
                    listPic.add(target.getAdapterPosition(), remove);
                    adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    return true;
                }

                // Nothing to do here, because getMovementFlags grants no swipe directions.
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                }

                @Override
                public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
                    //当拖动的时候，拖动到添加图片的时候不能拖动
                    if (target.getAdapterPosition() == listPic.size()) return false;
                    return super.canDropOver(recyclerView, current, target);
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    super.onSelectedChanged(viewHolder, actionState);
                    if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        // Remembers the holder most recently picked up for dragging.
                        lastDragViewHolder = viewHolder;
                    }

                    RecyclerView.ViewHolder viewHolderDra = lastDragViewHolder;
                }
            });
            itemTouchHelper.attachToRecyclerView(this);
        }
    }

    public void notifyDataSetChanged() {
        // Guards against use before init, which is where the adapter is created.
        if (listPic == null) throw new RuntimeException("please call the init method fist");
        adapter.notifyDataSetChanged();
    }

    private void chooseImage() {
        // Requests only the remaining slots, e.g. maxNum 5 with 2 chosen asks for 3. The picked
        // paths are appended and the whole grid is rebound.
        new ImageChooseUtil(getContext()).choosePic(
                maxNum - ListUtil.getSize(listPic),
                choosePhotoUris -> {
                    listPic.addAll(choosePhotoUris);
                    adapter.notifyDataSetChanged();
                });
    }

    private class ChooseImageAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Computed when init creates the adapter, as the attribute spacing minus the same 5 dp
         * taken off the view padding.
         */
        int itemPaddingRight = horizontalSpacing - DpUtil.dp2px(5);
        int itemPaddintBottom = verticalSpacing - DpUtil.dp2px(5);

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_image_choose, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            //不缩放时图片居中完整显示
            if (noScaleType) {
                holder.ivPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // Positions below the list size are picture cells; the cell after them is the add
            // cell.
            if (holder.getAdapterPosition() < ListUtil.getSize(listPic)) {
                GlideLoader.loadImage(getContext(), listPic.get(holder.getAdapterPosition()), holder.ivPic);
                holder.ivPic.setOnClickListener(v -> {
                    // The position is read at click time, not bind time, so the index stays
                    // correct after drags and deletes.
                    if (onPicClickCallback != null) onPicClickCallback.onPicClick(holder.getAdapterPosition());
                    else toScaleImg(holder.getAdapterPosition());
                });
                holder.ibDel.setImageResource(iconDel);
                holder.ibDel.setVisibility(showDelIcon ? VISIBLE : GONE);
                holder.ibDel.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    int oldCount = getItemCount();
                    // When the list was full, e.g. 5 of 5, removing one leaves the item count at 5
                    // because the add cell reappears. In that case no removal is announced, and
                    // the range rebind below turns the last cell into the add cell.
                    listPic.remove(pos);
                    if (getItemCount() < oldCount) notifyItemRemoved(pos);
                    // Rebinds from pos to the end so the shifted cells pick up their new paths and
                    // positions.
                    notifyItemRangeChanged(pos, getItemCount() - pos);
                });
            } else {
                holder.ivPic.setImageResource(iconAdd);
                holder.ivPic.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OctopusASMEventPicker.trackViewOnClick(v);
                        if (onPicClickCallback != null) onPicClickCallback.onChooseImage();
                        else chooseImage();
                    }
                });
                holder.ibDel.setVisibility(GONE);
            }
            ViewGroup.LayoutParams layoutParams = holder.ivPic.getLayoutParams();
            // Every cell, including the add cell, uses the height computed in onMeasure.
            layoutParams.height = picH;
            holder.ivPic.setLayoutParams(layoutParams);
            holder.layoutItem.setPadding(0, 0, itemPaddingRight, itemPaddintBottom);

        }

        @Override
        public int getItemCount() {
            int num = ListUtil.getSize(listPic);
            // Adds one extra cell for adding while the list is below maxNum, e.g. 3 of 5 gives 4
            // cells. At or above maxNum the count is capped at maxNum, with no add cell.
            return num < maxNum ? num + 1 : maxNum;
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layoutItem;
        private ImageView ivPic;
        private ImageButton ibDel;

        ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            ivPic = itemView.findViewById(R.id.ivPic);
            ibDel = itemView.findViewById(R.id.ibDel);
        }
    }

    private void toScaleImg(int index) {
        Intent intent = new Intent(getContext(), ImageBrowseActivity.class);
        // Passes the whole path list and the tapped index to the browser screen.
        intent.putExtra("IMAGES", listPic);
        intent.putExtra("POSITION", index);
        getContext().startActivity(intent);
    }

    public interface OnPicClickCallback {
        void onPicClick(int index);

        void onChooseImage();
    }

    public void setOnDragChangeCallback(OnDragChangeCallback onDragChangeCallback) {
        this.onDragChangeCallback = onDragChangeCallback;
    }

    private OnDragChangeCallback onDragChangeCallback;

    public interface OnDragChangeCallback {
        void onDragChanged();
    }

    public void setOnPicClickCallback(OnPicClickCallback onPicClickCallback) {
        this.onPicClickCallback = onPicClickCallback;
    }

}
